package androidx.camera.core;

/** Stand-in for a closable CameraX resource (obfuscated name as the app calls it). */
public interface m0_2 extends AutoCloseable {
    @Override
    void close();
}

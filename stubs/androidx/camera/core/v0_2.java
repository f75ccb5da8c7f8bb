package androidx.camera.core;

/** Stand-in for CameraX's ImageProxy (obfuscated name as the app calls it). */
public interface v0_2 extends AutoCloseable {
    /** getWidth. */
    int b();

    int getHeight();

    /** getImageInfo. */
    t0_2 L();

    @Override
    void close();
}

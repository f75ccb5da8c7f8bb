package androidx.camera.core.impl;

/** Stand-in for CameraX's Observable.Observer (obfuscated name as the app calls it). */
public interface b1_2 {
    /** onNewData. */
    default void B(Object value) {
    }

    default void onError(Throwable t) {
    }
}

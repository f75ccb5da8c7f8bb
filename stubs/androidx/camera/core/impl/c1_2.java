package androidx.camera.core.impl;

import java.util.concurrent.Executor;

/** Stand-in for CameraX's Observable (obfuscated name as the app calls it). */
public interface c1_2 {
    /** removeObserver. */
    void a(b1_2 observer);

    /** addObserver. */
    void b(Executor executor, b1_2 observer);
}

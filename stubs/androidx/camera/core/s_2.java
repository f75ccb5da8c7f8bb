package androidx.camera.core;

import java.util.concurrent.Executor;

/** Stand-in for CameraX's CameraX instance (obfuscated name as the app calls it): d is its camera executor. */
public class s_2 {
    public final Executor d;

    public s_2(Executor executor) {
        this.d = executor;
    }
}

package androidx.camera.camera2.internal;

import java.util.concurrent.Executor;

/** Stand-in for an obfuscated camera2 control (name as the app calls it): b is its executor. */
public class p_2 {
    public final Executor b;

    public p_2(Executor executor) {
        this.b = executor;
    }
}

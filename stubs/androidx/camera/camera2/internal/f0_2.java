package androidx.camera.camera2.internal;

import java.util.concurrent.Executor;

/** Stand-in for camera2's Camera2CameraImpl (obfuscated name as the app calls it): c its executor, x its metering state. */
public class f0_2 {
    public final Executor c;
    public n1_2 x;

    public f0_2(Executor executor) {
        this.c = executor;
    }

    /** getUseCaseId. */
    public static String x(Object useCase) {
        return String.valueOf(useCase);
    }
}

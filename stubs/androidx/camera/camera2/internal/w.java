package androidx.camera.camera2.internal;

import java.util.List;

import androidx.camera.core.impl.r1;

/** Stand-in for a camera2 use-case update task (obfuscated name as the app calls it); no camera runs here. */
public final class w implements Runnable {
    public final f0_2 a;
    public final String b;
    public final r1 c;
    public final m1_2 d;
    public final Object e;
    public final List<?> f;
    public final int g;

    public w(f0_2 camera, String useCaseId, r1 sessionConfig, m1_2 useCaseConfig, Object streamSpec,
            List<?> captureTypes, int kind) {
        this.a = camera;
        this.b = useCaseId;
        this.c = sessionConfig;
        this.d = useCaseConfig;
        this.e = streamSpec;
        this.f = captureTypes;
        this.g = kind;
    }

    @Override
    public void run() {
    }
}

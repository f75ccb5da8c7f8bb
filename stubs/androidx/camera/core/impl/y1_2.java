package androidx.camera.core.impl;

import java.util.List;

/**
 * Stand-in for CameraX's UseCaseAttachState.UseCaseAttachInfo (obfuscated name as the app calls it): a the session
 * config, b the use-case config, c the stream spec, d the capture types, e attached, f active.
 */
public final class y1_2 {
    public final r1 a;
    public final a2_2 b;
    public final i_2 c;
    public final List<?> d;
    public boolean e;
    public boolean f;

    public y1_2(r1 sessionConfig, a2_2 useCaseConfig, i_2 streamSpec, List<?> captureTypes) {
        this.a = sessionConfig;
        this.b = useCaseConfig;
        this.c = streamSpec;
        this.d = captureTypes;
    }
}

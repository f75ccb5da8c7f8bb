package androidx.camera.camera2.internal;

import androidx.concurrent.futures.h_2;
import androidx.concurrent.futures.i_2;

/**
 * Stand-in for a camera2 resolver (obfuscated name as the app calls it): b is its camera. It asks whether the
 * metering repeating surface is to be added; no camera is open here, so the answer is no.
 */
public final class r implements i_2 {
    public final f0_2 b;
    public final int a;

    public r(f0_2 camera, int kind) {
        this.b = camera;
        this.a = kind;
    }

    @Override
    public Object n(h_2 completer) {
        completer.a(Boolean.FALSE);
        return "isMeteringRepeatingAttached";
    }
}

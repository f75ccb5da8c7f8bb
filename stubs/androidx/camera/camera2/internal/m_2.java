package androidx.camera.camera2.internal;

import androidx.camera.core.p_2;
import androidx.concurrent.futures.h_2;

/** Stand-in for a camera2 capture callback that completes a completer (obfuscated name as the app calls it). */
public class m_2 {
    public final h_2 a;
    public final p_2 b;

    public m_2(h_2 completer, p_2 camera) {
        this.a = completer;
        this.b = camera;
    }
}

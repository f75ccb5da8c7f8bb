/*
 * Wraps a single object `a` and serves it through three callback interfaces, where each callback
 * casts `a` to a different type. An instance therefore works only through the interface that
 * matches what it was built with, and any other call fails with ClassCastException. The callbacks
 * hold no state of their own beyond `a`.
 */
package androidx.camera.camera2.internal;

import androidx.core.util.Preconditions$zzc;

public final class k_2
        implements androidx.concurrent.futures.i_2,
        androidx.lifecycle.i0_2,
        androidx.camera.core.impl.s0_2 {

    public final Object a;

    public k_2(Object obj) {
        this.a = obj;
    }

    @Override
    public final void f(
            androidx.camera.core.impl.t0_2 imageReader) {
        f2_2 zslControl = (f2_2) a;
        zslControl.getClass();
        try {
            // `h()` can yield null, so only a real image is passed on to `zslControl.b`.
            androidx.camera.core.v0_2 nextImage = imageReader.h();
            if (nextImage != null) {
                zslControl.b.b(nextImage);
            }
        } catch (IllegalStateException e) {
            StringBuilder message = new StringBuilder(Preconditions$zzc.b(""));
            message.append(e.getMessage());
            androidx.camera.core.a1_2.b("ZslControlImpl", message.toString());
        }
    }

    @Override
    public final Object n(
            androidx.concurrent.futures.h_2 completer) {
        p_2 control = (p_2) a;
        control.getClass();
        // The completer is handed to a `g_2` task on `control.b`, and the fixed string is returned
        // at once.
        control.b.execute(new g_2(1, control, completer));
        return "updateSessionConfigAsync";
    }

    @Override
    public final void onChanged(Object obj) {
        ((g0) a).j(obj);
    }
}

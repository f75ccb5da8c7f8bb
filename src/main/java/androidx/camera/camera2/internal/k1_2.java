/*
 * Reacts to a session-config error by refreshing the metering state `a_4` (its `b` is reassigned
 * from `b()`), then, if a pending `r` is held in `e`, asking that camera whether to proceed. The
 * calling thread blocks on the future, and only a `true` answer queues a `w` task on the camera's
 * executor that targets the metering-repeating capture type.
 */
package androidx.camera.camera2.internal;

import androidx.camera.core.impl.SessionConfig$SessionError;
import androidx.camera.core.impl.UseCaseConfigFactory$CaptureType;
import androidx.core.util.Preconditions$zzc;

import app.app.utils.CoreUtils;

import java.util.Collections;
import java.util.concurrent.ExecutionException;

public final class k1_2 implements androidx.camera.core.impl.o1_2 {
    public final n1_2 a_4;

    public k1_2(n1_2 meteringState) {
        this.a_4 = meteringState;
    }

    @Override
    public final void a(
            androidx.camera.core.impl.r1 sessionConfig,
            SessionConfig$SessionError error) {
        n1_2 state = this.a_4;
        state.b = state.b();
        r pending = (r) state.e;
        if (pending != null) {
            f0_2 camera = pending.b;
            camera.getClass();
            boolean ready;
            try {
                // The future is built from `new r(camera, 0)` and waited on here, so this listener
                // blocks until it completes; an interrupted or failed wait is rethrown as an
                // unchecked RuntimeException with the cause attached.
                ready = ((Boolean) CoreUtils.toFuture(new r(camera, 0)).b.get()).booleanValue();
            } catch (InterruptedException | ExecutionException e) {
                throw new RuntimeException(Preconditions$zzc.b(""), e);
            }
            if (ready) {
                n1_2 repeating = camera.x;
                // The task takes the session config and `m1_2` from the camera's own state `x`,
                // not the `sessionConfig` passed in, and a list with exactly one capture type.
                camera.c.execute(new w(
                        camera,
                        f0_2.x(repeating),
                        (androidx.camera.core.impl.r1) repeating.b,
                        (m1_2) repeating.c,
                        null,
                        Collections.singletonList(UseCaseConfigFactory$CaptureType.METERING_REPEATING),
                        2));
            }
        }
    }
}

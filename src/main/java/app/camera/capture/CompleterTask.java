/*
 * Runnable, queued by OptionsResolver on a RequestOptionsSession's executor, that hands a new
 * completer to that session. It fails any completer the session still holds with a
 * CameraControl$OperationCanceledException before storing the new one, so each session holds one
 * completer at a time. When the session is attached, it turns a k_2 built on the session's p_2
 * into a future and passes a ViewRunnable with code 4 and the session executor to the wrapped
 * future's b method.
 */
package app.camera.capture;

import androidx.camera.camera2.internal.k_2;
import androidx.camera.camera2.internal.p_2;
import androidx.camera.core.CameraControl$OperationCanceledException;
import androidx.concurrent.futures.h_2;
import androidx.core.util.Preconditions$zzc;

import app.futures.Futures;
import app.app.utils.CoreUtils;
import app.runner.ViewRunnable;

public final class CompleterTask implements Runnable {

    /**
     * Chooses the switch branch in run; both branches perform the same steps.
     */
    public final int kind;

    public final h_2 completer;

    public final RequestOptionsSession owner;

    public CompleterTask(RequestOptionsSession session, h_2 completer, int i) {
        this.kind = i;
        this.owner = session;
        this.completer = completer;
    }

    // Cancels the pending completer, takes over the new one and, when attached, re-applies the options.
    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final h_2 newCompleter = this.completer;
                final RequestOptionsSession session = this.owner;
                // updating stays true when the session is not attached, because it is cleared only
                // on the attached path.
                session.updating = true;
                final CameraControl$OperationCanceledException cancellationException = new CameraControl$OperationCanceledException(Preconditions$zzc.b(""));
                // Failing the old completer first gives its caller a cancellation instead of
                // leaving its future without a result once the reference is overwritten.
                if (session.completer != null) {
                    session.completer.b(cancellationException);
                    session.completer = null;
                }
                session.completer = newCompleter;
                if (session.attached) {
                    p_2 control = session.session;
                    Futures.wrapFuture(CoreUtils.toFuture(new k_2(control))).b(new ViewRunnable(session, 4), session.executor);
                    session.updating = false;
                }
                return;
            }
            default: {
                final h_2 newCompleter = this.completer;
                final RequestOptionsSession session = this.owner;
                session.updating = true;
                final CameraControl$OperationCanceledException cancellationException = new CameraControl$OperationCanceledException(Preconditions$zzc.b(""));
                if (session.completer != null) {
                    session.completer.b(cancellationException);
                    session.completer = null;
                }
                session.completer = newCompleter;
                if (session.attached) {
                    p_2 control = session.session;
                    Futures.wrapFuture(CoreUtils.toFuture(new k_2(control))).b(new ViewRunnable(session, 4), session.executor);
                    session.updating = false;
                }
                return;
            }
        }
    }
}

/*
 * Resolver that queues a CompleterTask on the owning session's executor and returns a string label
 * naming the operation.
 */
package app.camera.capture;

import androidx.concurrent.futures.h_2;
import androidx.concurrent.futures.i_2;

public final class OptionsResolver implements i_2 {

    public final int kind;

    public final RequestOptionsSession owner;

    public OptionsResolver(RequestOptionsSession session, int i) {
        this.kind = i;
        this.owner = session;
    }

    @Override
    public final Object n(h_2 completer) {
        // Kind 0 queues a CompleterTask of kind 1 and reports addCaptureRequestOptions, and any
        // other kind queues kind 0 and reports clearCaptureRequestOptions. The task runs later on
        // the executor, so n returns before the session changes.
        switch (this.kind) {

            case 0: {
                final CompleterTask task = new CompleterTask(this.owner, completer, 1);
                this.owner.executor.execute(task);
                return "addCaptureRequestOptions";
            }
            default: {
                final CompleterTask task = new CompleterTask(this.owner, completer, 0);
                this.owner.executor.execute(task);
                return "clearCaptureRequestOptions";
            }
        }
    }
}

/*
 * Runnable whose kind chooses what it does with target. Target must be of the type its kind
 * expects, or the cast throws.
 */
package app.relay;

import java.util.concurrent.Future;

import app.futures.CombinedFuture;

/** Runs after a future event: kind 1 cancels the target future, kind 2 releases a finished CombinedFuture's inputs. */
public final class RelayTask implements Runnable {
    public final Object target;
    public final int kind;

    public RelayTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                ((Future) target).cancel(true);
                return;
            case 2: {
                CombinedFuture combined = (CombinedFuture) target;
                // Dropping both references lets the inputs and their results be garbage collected.
                combined.futures = null;
                combined.results = null;
                return;
            }
            default:
                if (target instanceof Runnable) {
                    ((Runnable) target).run();
                }
        }
    }
}

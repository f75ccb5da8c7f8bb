/*
 * Shared state for pending capture request options: the p_2 session and executor used by queued
 * CompleterTask runs, the attached and updating flags, the single pending completer, and a
 * MultiCallback whose target holds the pending options, which applyOptions copies into another
 * target under a lock.
 */
package app.camera.capture;

import androidx.camera.camera2.internal.p_2;
import androidx.camera.core.impl.Config$OptionPriority;
import androidx.camera.core.impl.c_2;
import androidx.camera.core.impl.d1_2;
import androidx.camera.core.impl.utils.executor.l_2;
import androidx.camera.core.impl.y0_2;
import androidx.concurrent.futures.h_2;

import app.chat.callback2.MultiCallback;

import java.util.Set;

public final class RequestOptionsSession {

    public final l_2 executor;
    public final p_2 session;

    public boolean attached;
    public h_2 completer;

    public MultiCallback pendingOptions;
    public boolean updating;

    public final Object lock;

    public RequestOptionsSession(p_2 session, l_2 executor) {
        this.attached = false;
        this.updating = false;
        this.lock = new Object();
        this.pendingOptions = new MultiCallback(22);
        this.session = session;
        this.executor = executor;
    }

    // Copies every pending option into the target config, overriding existing values.
    public final void applyOptions(MultiCallback multiCallback) {
        synchronized (this.lock) {
            // Both the pending target and the caller's target must be y0_2 instances, or the casts
            // throw ClassCastException.
            d1_2 options = (y0_2) this.pendingOptions.target;
            Config$OptionPriority priority = Config$OptionPriority.ALWAYS_OVERRIDE;
            // Only applyOptions takes the lock here; tasks on the executor change the flags and
            // the completer without it.
            for (c_2 option : (Set<c_2>) options.p()) {
                ((y0_2) multiCallback.target).e(option, priority, options.n(option));
            }
        }
    }
}

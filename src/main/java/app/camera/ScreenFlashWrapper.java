/*
 * Wraps another q0_2 so that clear goes through disableFlash under a private lock. This clears the
 * delegate only while flashEnabled is set, and logs when the call is skipped or there is no
 * delegate. awaitIdle shares that lock.
 */
package app.camera;

import androidx.camera.core.a1_2;
import androidx.camera.core.q0_2;
import androidx.core.util.Preconditions$zzc;

import kotlin.k_2;

public final class ScreenFlashWrapper implements q0_2 {

    public final q0_2 delegate;
    public boolean flashEnabled;
    public final Object lock;

    public ScreenFlashWrapper(q0_2 delegate) {
        this.delegate = delegate;
        lock = new Object();
    }

    public final void disableFlash() {
        synchronized (lock) {
            // When enabled, it clears the delegate; a null delegate leaves result null and is
            // logged. The flag is reset in every case.
            if (flashEnabled) {
                k_2 result = null;
                q0_2 flash = delegate;
                if (flash != null) {
                    flash.clear();
                    result = k_2.a;
                }
                if (result == null) {
                    a1_2.b("ScreenFlashWrapper", Preconditions$zzc.b(""));
                }
            } else {
                a1_2.g("ScreenFlashWrapper", Preconditions$zzc.b(""));
            }
            flashEnabled = false;
        }
    }

    public final void awaitIdle() {
        Object obj = lock;
        // An empty synchronized block returns only after any disableFlash running on another
        // thread has released the lock.
        synchronized (obj) {

        }
    }

    @Override
    public final void clear() {
        disableFlash();
    }
}

package androidx.emoji2.text;

import java.util.concurrent.Executor;

/**
 * Stand-in for emoji2's font-request metadata loader (obfuscated name as the app calls it): d is its lock, f the
 * executor it loads on. No emoji font is available here, so loading reports a failure.
 */
public class w implements k_2 {
    public final Object d = new Object();
    public Executor f;

    @Override
    public void a(n_2 callback) {
        callback.onFailed(new IllegalStateException("No emoji font provider"));
    }
}

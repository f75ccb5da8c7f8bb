package androidx.emoji2.text;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Stand-in for emoji2's loader callback (obfuscated name as the app calls it): a is the init callback, b the loading
 * executor, which is shut down once loading has ended.
 */
public class n_2 {
    public final Object a;
    public final ThreadPoolExecutor b;

    public n_2(Object callback, ThreadPoolExecutor executor) {
        this.a = callback;
        this.b = executor;
    }

    /** onFailed. */
    public void onFailed(Throwable throwable) {
        b.shutdown();
    }
}

package androidx.concurrent.futures;

/**
 * Stand-in for androidx.concurrent.futures.CallbackToFutureAdapter.Completer (obfuscated name as the app calls it):
 * a is the tag, b the future it completes, c the future that completes when that future is cancelled (null once the
 * future is done otherwise). Method a sets the value, method b the failure.
 */
public final class h_2 {
    public Object a;
    public k_2 b;
    public g_2 c = new g_2();

    public h_2() {
    }

    /** set. */
    @SuppressWarnings("unchecked")
    public boolean a(Object value) {
        k_2 future = b;
        boolean done = future != null && future.b.set(value);
        if (done) {
            release();
        }
        return done;
    }

    /** setException. */
    public boolean b(Throwable throwable) {
        k_2 future = b;
        boolean done = future != null && future.b.setException(throwable);
        if (done) {
            release();
        }
        return done;
    }

    private void release() {
        a = null;
        b = null;
        c = null;
    }
}

package androidx.fragment.app;

import android.util.Log;

import app.network.DnsLookupManager;

import java.util.concurrent.Future;

import report.FetchResult;

/**
 * Stand-in for an R8-merged runnable under this obfuscated name, as the HTTP-DNS lookup uses it: either the report of
 * a resolved result (a the result, b its host stats, c the host, d the record type, e the level), which is logged
 * here, or the collector of an asynchronous lookup (a the lookup manager, b the lookup future, c the host, d the record
 * type, e the value handed on), which waits for the fetch result and hands it to the manager.
 */
public final class s1_2 implements Runnable {
    private static final String TAG = "HttpDns";

    public final Object a;
    public final Object b;
    public final String c;
    public final String d;
    public final int e;

    public s1_2(Object first, Object second, String host, String type, int value) {
        this.a = first;
        this.b = second;
        this.c = host;
        this.d = type;
        this.e = value;
    }

    @Override
    public void run() {
        if (a instanceof DnsLookupManager && b instanceof Future) {
            Future<?> future = (Future<?>) b;
            try {
                Object result = future.get();
                if (result instanceof FetchResult) {
                    ((DnsLookupManager) a).handleResult(c, d, e, (FetchResult) result);
                }
            } catch (Exception ex) {
                future.cancel(true);
                Log.d(TAG, "lookup of " + c + " failed: " + ex);
            }
            return;
        }
        Log.d(TAG, "resolved " + c + " (" + d + "): " + a);
    }
}

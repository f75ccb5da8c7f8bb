/*
 * Holds one shared cached pool for lookups; its threads are named httpdns and are daemons, so they
 * never block JVM exit.
 */
package app.net.dns;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Threads the HTTP-DNS queries run on. */
public final class DnsExecutors {
    public static final ExecutorService pool = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "httpdns");
        thread.setDaemon(true);
        return thread;
    });

    private DnsExecutors() {
    }
}

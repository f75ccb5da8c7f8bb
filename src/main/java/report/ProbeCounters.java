package report;

import java.util.concurrent.atomic.AtomicInteger;

/** Counters of the HTTP-DNS requests to one service: errors, retries and attempts. */
public final class ProbeCounters {
    public final AtomicInteger errorCount = new AtomicInteger();
    public final AtomicInteger retryCount = new AtomicInteger();
    public final AtomicInteger pendingRetry4 = new AtomicInteger();
    public final AtomicInteger totalAttempts = new AtomicInteger();
}

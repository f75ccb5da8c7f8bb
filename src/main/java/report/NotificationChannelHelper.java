package report;

import java.util.concurrent.atomic.AtomicInteger;

/** Counters kept with a cached HTTP-DNS answer: how often the cache answered and the largest lookup cost seen. */
public class NotificationChannelHelper {
    public final AtomicInteger hitCount = new AtomicInteger();
    public float maxRating;
}

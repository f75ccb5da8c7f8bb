package analytics;

import callbacks.Callback2;

/** Stand-in for ExoPlayer's DefaultAnalyticsCollector (R8-renamed): sends events to its listeners. */
public class AnalyticsEventCollector {
    public final Listeners listeners = new Listeners();

    public Object currentEventTime() {
        return null;
    }

    public void sendEvent(Object eventTime, int eventFlag, Callback2 event) {
        for (Object listener : listeners.items) {
            event.invoke(listener);
        }
    }

    /** Stand-in for ExoPlayer's ListenerSet. */
    public static class Listeners {
        public final java.util.List<Object> items = new java.util.concurrent.CopyOnWriteArrayList<>();

        public void release() {
            items.clear();
        }
    }
}

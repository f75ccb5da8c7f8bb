package events;

import app.analytics.AnalyticsLogger;

/** The app's endpoint manager under the name some callers use: logEvent runs the first endpoint of that name. */
public final class EventLogger {
    public static final EventLogger instance = new EventLogger();

    private EventLogger() {
    }

    public Object logEvent(Object arg, String name) {
        return AnalyticsLogger.instance.invokeFirst(arg, name);
    }
}

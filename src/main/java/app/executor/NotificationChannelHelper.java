package app.executor;

/** What a pool thread does with an uncaught failure (here: nothing beyond the log). */
public final class NotificationChannelHelper {
    public static final NotificationChannelHelper DEFAULT = new NotificationChannelHelper();
}

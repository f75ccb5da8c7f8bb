package app.utils;

/** A worker's foreground info: notification id and type. */
public final class ForegroundState {
    public int notificationId;
    public int serviceType;
    public Object notification;
}

package app.utils;

/** A worker's foreground info: notification id and type. */
public final class ForegroundState {
    public Object notification;
}

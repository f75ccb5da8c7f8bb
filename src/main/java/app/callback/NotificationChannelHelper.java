package app.callback;

/** Listener told when a preview surface is no longer used. */
public interface NotificationChannelHelper {
}

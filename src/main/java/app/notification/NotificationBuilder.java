/*
 * Collects a notification's fields in public members and turns them into a platform Notification
 * in build(). The when, flags, vibrate, sound and audio attributes are staged on the notification
 * field, and setFlag changes its flags. build() copies the staged values onto a
 * Notification.Builder, passing the channel id only from Android O on. It then ORs the staged
 * flags onto the result, so setFlag calls must come before build().
 */
package app.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

/** Builds a notification of a channel (NotificationCompat.Builder's role). */
public class NotificationBuilder {
    /**
     * Cap in characters for limitText: 5 * 1024 = 5120, so a 6000-character text keeps its first
     * 5120.
     */
    private static final int MAX_TEXT_LENGTH = 5 * 1024;

    public final Context context;
    public final String channelId;
    public final Notification notification = new Notification();
    public int priority;
    public int trackIndex;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public PendingIntent fullScreenIntent;
    public int smallIcon = android.R.drawable.stat_notify_chat;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        // The timestamp is taken once, at construction, and build() reuses it, so a builder built
        // later still shows this time.
        notification.when = System.currentTimeMillis();
    }

    public static CharSequence limitText(CharSequence text) {
        if (text == null || text.length() <= MAX_TEXT_LENGTH) {
            return text;
        }
        return text.subSequence(0, MAX_TEXT_LENGTH);
    }

    public void setFlag(int mask, boolean value) {
        if (value) {
            notification.flags |= mask;
        } else {
            notification.flags &= ~mask;
        }
    }

    @SuppressWarnings("deprecation")
    public Notification build() {
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, channelId)
                : new Notification.Builder(context);
        builder.setSmallIcon(smallIcon)
                .setWhen(notification.when)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setPriority(priority);
        if (fullScreenIntent != null) {
            // Whether the full-screen intent is marked high priority comes from the
            // FLAG_HIGH_PRIORITY bit set earlier through setFlag.
            builder.setFullScreenIntent(fullScreenIntent, (notification.flags & Notification.FLAG_HIGH_PRIORITY) != 0);
        }
        if (notification.vibrate != null) {
            builder.setVibrate(notification.vibrate);
        }
        if (notification.sound != null) {
            builder.setSound(notification.sound, notification.audioAttributes);
        }
        Notification built = builder.build();
        // ORing adds the staged bits but keeps any flags the platform builder already set.
        built.flags |= notification.flags;
        return built;
    }
}

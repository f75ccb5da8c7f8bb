/*
 * Gathers small platform calls in one place: date-time formatters built from patterns,
 * notification channel creation and assignment, starting a foreground service, and setting a bold
 * weight on a typeface builder. No method keeps state, and the formatter and channel methods
 * return a new object on each call. Several rely on APIs that Android added in API 26, namely
 * NotificationChannel, setChannelId, Typeface.Builder, startForegroundService and java.time, so
 * callers check the SDK level first, as DisplayUtils.loadTypeface does.
 */
package app.media;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Typeface;

import androidx.core.util.Preconditions$zzc;

import com.tencent.rtmp.video.TXScreenCapture;

import java.time.format.DateTimeFormatter;

public abstract class SdkCompat {

    public static void warmUpSecond() {
    }

    public static void warmUpFirst() {
    }

    public static DateTimeFormatter weekdayFormatter() {
        // ofPattern parses the pattern on every call and throws IllegalArgumentException for an
        // invalid one; the resulting formatter is immutable and can be shared across threads.
        return DateTimeFormatter.ofPattern(Preconditions$zzc.b(""));
    }

    public static DateTimeFormatter shortDateFormatter() {
        return DateTimeFormatter.ofPattern(Preconditions$zzc.b(""));
    }

    public static DateTimeFormatter dateFormatter() {
        return DateTimeFormatter.ofPattern(Preconditions$zzc.b(""));
    }

    public static DateTimeFormatter timeFormatter() {
        return DateTimeFormatter.ofPattern(Preconditions$zzc.b(""));
    }

    public static DateTimeFormatter zoneFormatter() {
        return DateTimeFormatter.ofPattern(Preconditions$zzc.b(""));
    }

    public static DateTimeFormatter yearFormatter() {
        return DateTimeFormatter.ofPattern(Preconditions$zzc.b(""));
    }

    public static DateTimeFormatter monthFormatter() {
        return DateTimeFormatter.ofPattern("");
    }

    public static DateTimeFormatter longDateFormatter() {
        return DateTimeFormatter.ofPattern(Preconditions$zzc.b(""));
    }

    public static DateTimeFormatter isoFormatter() {
        return DateTimeFormatter.ofPattern(Preconditions$zzc.b(""));
    }

    public static DateTimeFormatter hourFormatter() {
        return DateTimeFormatter.ofPattern(Preconditions$zzc.b(""));
    }

    public static DateTimeFormatter minuteFormatter() {
        return DateTimeFormatter.ofPattern(Preconditions$zzc.b(""));
    }

    public static DateTimeFormatter secondFormatter() {
        return DateTimeFormatter.ofPattern(Preconditions$zzc.b(""));
    }

    public static void startCaptureService(TXScreenCapture.TXScreenCaptureAssistantActivity activity, Intent intent) {
        // A service started this way must call startForeground soon after starting, or the system
        // stops it.
        activity.startForegroundService(intent);
    }

    public static void applyChannelId(Notification.Builder builder) {
        builder.setChannelId("");
    }

    public static void applyBoldWeight(Typeface.Builder builder) {
        // 700 is the standard bold weight on the 100 to 1000 weight scale.
        builder.setWeight(700);
    }

    public static NotificationChannel createDefaultChannel() {
        // IMPORTANCE_LOW shows the notification without making a sound.
        return new NotificationChannel("", "", NotificationManager.IMPORTANCE_LOW);
    }

    public static NotificationChannel createChannel(int importance, String id, String name) {
        // Argument order differs from the constructor: importance comes first here but last in
        // NotificationChannel.
        return new NotificationChannel(id, name, importance);
    }
}

/*
 * Static pass-throughs to AudioAttributes.Builder for building notification sound attributes step
 * by step: createBuilder first, then setContentType and setUsage, each returning the same builder,
 * then build.
 */
package app.notification;

import android.media.AudioAttributes;

/** Builds the audio attributes of notification sounds. */
public final class NotificationSoundHelper {
    private NotificationSoundHelper() {
    }

    public static AudioAttributes.Builder createBuilder() {
        return new AudioAttributes.Builder();
    }

    public static AudioAttributes.Builder setContentType(AudioAttributes.Builder builder, int contentType) {
        return builder.setContentType(contentType);
    }

    public static AudioAttributes.Builder setUsage(AudioAttributes.Builder builder, int usage) {
        return builder.setUsage(usage);
    }

    public static AudioAttributes build(AudioAttributes.Builder builder) {
        return builder.build();
    }
}

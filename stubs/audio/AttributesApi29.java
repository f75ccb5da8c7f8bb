package audio;

import android.media.AudioAttributes;

/** Stand-in for ExoPlayer's AudioAttributes API 29 helper: sets the capture policy. */
public final class AttributesApi29 {
    private AttributesApi29() {
    }

    public static void apply(AudioAttributes.Builder builder, int allowedCapturePolicy) {
        builder.setAllowedCapturePolicy(allowedCapturePolicy);
    }
}

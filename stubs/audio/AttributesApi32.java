package audio;

import android.media.AudioAttributes;

/** Stand-in for ExoPlayer's AudioAttributes API 32 helper: sets the spatialization behavior. */
public final class AttributesApi32 {
    private AttributesApi32() {
    }

    public static void apply(AudioAttributes.Builder builder, int spatializationBehavior) {
        builder.setSpatializationBehavior(spatializationBehavior);
    }
}

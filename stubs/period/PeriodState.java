package period;

import android.os.Bundle;

/** Stand-in for ExoPlayer's AdPlaybackState. */
public final class PeriodState {
    public static final PeriodState DEFAULT = new PeriodState();
    public static final Creator CREATOR = new Creator();

    /** Restores a state from a bundle. */
    public static final class Creator {
        public Object c(Bundle bundle) {
            return DEFAULT;
        }
    }
}

package tracks;

import android.os.Bundle;

/** Stand-in for ExoPlayer's TrackGroup. */
public final class TrackGroup {
    public static final Creator CREATOR = new Creator();

    public int length;
    public int type;

    /** Restores a group from a bundle. */
    public static final class Creator {
        public Object fromBundle(Bundle bundle) {
            return new TrackGroup();
        }
    }
}

package selection;

import com.google.android.exoplayer2.f_2;

import java.util.List;

import tracks.TrackGroup;

/** Stand-in for ExoPlayer's TrackSelectionOverride. */
public final class TrackOverride implements f_2 {
    public static final String KEY_GROUP = "0";
    public static final String KEY_TRACKS = "1";

    public final TrackGroup group;
    public final List<?> trackIndices;

    public TrackOverride(TrackGroup group, List<?> trackIndices) {
        // No index range check, unlike ExoPlayer, which throws.
        this.group = group;
        this.trackIndices = trackIndices;
    }
}

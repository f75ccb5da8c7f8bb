/** Stand-in for ExoPlayer's TrackSelectionParameters.Builder. */
package playertracks;

import java.util.HashMap;

import selection.TrackOverride;
import tracks.TrackGroup;

public class TrackParamsBuilder {
    /** Track selection overrides by track group. */
    public final HashMap<TrackGroup, TrackOverride> overrides = new HashMap<>();

    public TrackParamsBuilder(TrackParams params) {
    }

    /** Removes the overrides of one track type (does nothing here). */
    public TrackParamsBuilder clearOverridesForType(int trackType) {
        return this;
    }

    /** Enables a track type (does nothing here). */
    public TrackParamsBuilder enableTrackType(int trackType) {
        return this;
    }
}

/** Stand-in for ExoPlayer's StyledPlayerControlView.TrackInformation (one row of the track selection list). */
package playercontrols;

import com.google.android.exoplayer2.m2_2;

public class TrackInfo {
    /** The Tracks.Group the track belongs to. */
    public m2_2 tracksGroup;
    /** Index of the track in its group. */
    public int trackIndex;
    /** Name shown for the track. */
    public String trackName;
}

/** Stand-in for ExoPlayer's StyledPlayerControlView.TrackSelectionAdapter. */
package playercontrols;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;

public class TrackListAdapter {
    /** The control view that owns this adapter. */
    public StyledPlayerControlView controlView;

    /** Called after a track was chosen (does nothing here). */
    public void onTrackSelected(String subtext) {
    }
}

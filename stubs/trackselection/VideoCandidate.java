package trackselection;

import trackgroup.FormatGroup;

/** Stand-in for ExoPlayer's DefaultTrackSelector.VideoTrackInfo (plain: keeps what it was made from). */
public class VideoCandidate {
    public final int rendererIndex;
    public final FormatGroup group;
    public final int trackIndex;
    public final SelectionParameters parameters;
    public final int formatSupport;
    public final int mixedMimeTypeSupport;
    public final boolean isWithinMaxConstraints;

    /**
     * ExoPlayer's constructor computes constraint checks and scores from the format and
     * parameters; this stub only stores the values passed.
     */
    public VideoCandidate(int rendererIndex, FormatGroup group, int trackIndex, SelectionParameters parameters,
            int formatSupport, int mixedMimeTypeSupport, boolean isWithinMaxConstraints) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.formatSupport = formatSupport;
        this.mixedMimeTypeSupport = mixedMimeTypeSupport;
        this.isWithinMaxConstraints = isWithinMaxConstraints;
    }
}

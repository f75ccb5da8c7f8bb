package trackselection;

import trackgroup.FormatGroup;

/** Stand-in for ExoPlayer's DefaultTrackSelector.TextTrackInfo (plain: keeps what it was made from). */
public class TextCandidate {
    public final int rendererIndex;
    public final FormatGroup group;
    public final int trackIndex;
    public final SelectionParameters parameters;
    public final int formatSupport;
    public final String selectedAudioLanguage;

    /**
     * ExoPlayer's constructor scores the track's language, roles and default flags here; this stub
     * only stores its arguments.
     */
    public TextCandidate(int rendererIndex, FormatGroup group, int trackIndex, SelectionParameters parameters,
            int formatSupport, String selectedAudioLanguage) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.formatSupport = formatSupport;
        this.selectedAudioLanguage = selectedAudioLanguage;
    }
}

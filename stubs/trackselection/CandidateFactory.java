package trackselection;

import com.google.common.collect.ImmutableList;

import trackgroup.FormatGroup;

/** Stand-in for ExoPlayer's DefaultTrackSelector.TrackInfo.Factory: the candidates of one track group. */
public interface CandidateFactory {
    ImmutableList createResolutionCandidates(int rendererIndex, FormatGroup group, int[] formatSupports);
}

/** Stand-in for ExoPlayer's TrackSelectionParameters. */
package playertracks;

public class TrackParams {

    public TrackParams(TrackParamsBuilder builder) {
    }
}

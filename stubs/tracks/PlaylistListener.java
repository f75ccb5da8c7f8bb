package tracks;

/** Stand-in for ExoPlayer's SequenceableLoader.Callback: a loader asks to continue loading. */
public interface PlaylistListener {
    void onPlaylistLoaded(LoadableSource source);
}

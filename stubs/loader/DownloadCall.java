package loader;

/** Stand-in for ExoPlayer's Loader.Loadable. */
public interface DownloadCall {
}

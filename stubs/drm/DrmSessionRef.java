package drm;

/** Stand-in for ExoPlayer's DrmSessionManager.DrmSessionReference (R8-renamed): EMPTY releases nothing. */
public interface DrmSessionRef {
    DrmSessionRef EMPTY = () -> {
    };

    void release();
}

package drm;

/** Stand-in for ExoPlayer's DrmSession (R8-renamed; plain). */
public interface DrmSessionHandle {
}

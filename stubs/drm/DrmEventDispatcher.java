package drm;

/** Stand-in for ExoPlayer's DrmSessionEventListener.EventDispatcher (R8-renamed; plain). */
public class DrmEventDispatcher {
}

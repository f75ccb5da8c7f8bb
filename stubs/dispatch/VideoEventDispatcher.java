package dispatch;

/** Stand-in for ExoPlayer's VideoRendererEventListener.EventDispatcher (R8-renamed). */
public final class VideoEventDispatcher {
    public Object handler;
    public Object listener;
}

package dispatch;

/** Stand-in for ExoPlayer's AudioRendererEventListener.EventDispatcher (R8-renamed). */
public final class AudioEventDispatcher {
    public Object handler;
    public Object listener;
}

package events;

/** Stand-in for ExoPlayer's renderer EventDispatcher (R8-renamed): handler and listener. */
public class EventDispatcher {
    public Object handler;
    public Object listener;
}

package events;

/** Stand-in for a library listener told when an event starts and finishes (R8-renamed). */
public interface EventListener {
    void onStarted(Event event);

    void onFinished(Event event);
}

package events;

/** Stand-in for a library's listener-set event: hands an event to one listener (R8-renamed). */
public interface EventNotification {
    void dispatch(EventListener listener, Event event);
}

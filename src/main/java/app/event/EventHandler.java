package app.event;

/** Receives the events posted under the key it was registered for. */
public interface EventHandler {
    default void onEvent(String key, Object data) {
    }
}

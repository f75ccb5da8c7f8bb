package app.event;

/** Receives an event code and its text. */
public interface EventListener {
    void onEvent(int code, String text);
}

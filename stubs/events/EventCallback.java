package events;

/** Stand-in for a log listener of the Logan log library (R8-renamed). */
public interface EventCallback {
    void logLine(String log);

    void logDebug(String log);
}

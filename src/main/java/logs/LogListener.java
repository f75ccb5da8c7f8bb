package logs;

/** Log lines of the log service. */
public interface LogListener {
    void logInfo(String message);

    void logError(String message);
}

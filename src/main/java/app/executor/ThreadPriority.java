package app.executor;

/** Priority of the threads a factory creates. */
public enum ThreadPriority {
    DEFAULT,
    BACKGROUND
}

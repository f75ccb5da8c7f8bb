package flow;

/** Stand-in for the thread mode of player callbacks. */
public enum ThreadMode {
    DEFAULT,
    MAIN,
    BACKGROUND
}

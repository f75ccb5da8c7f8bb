package app.frame;

/** Holds the state of a preview frame consumer: the frame it still waits for (library internal). */
public class FrameHolder {
    public final State state = new State();

    /** The consumer's state. */
    public static final class State {
        public Object pending;
    }
}

package popup;

/** Holds the action a deferred run performs. */
public class ActionRunner {
    public final Action action;

    public ActionRunner(Action action) {
        this.action = action;
    }

    /** An action to perform. */
    public interface Action {
        void perform();
    }
}

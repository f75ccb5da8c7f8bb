package page;

/** Asked to close the screen it belongs to. */
public interface FinishListener {
    void closeActivity();
}

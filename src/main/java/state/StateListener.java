package state;

/** Receives a yes/no state. */
public interface StateListener {
    void onResult(boolean result);
}

package downloads;

/** A download was stopped. */
public final class StoppedEvent {
    public final int id;

    public StoppedEvent(int id) {
        this.id = id;
    }
}

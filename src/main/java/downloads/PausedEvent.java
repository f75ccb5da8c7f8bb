package downloads;

/** A download was paused. */
public final class PausedEvent {
    public final int id;

    public PausedEvent(int id) {
        this.id = id;
    }
}

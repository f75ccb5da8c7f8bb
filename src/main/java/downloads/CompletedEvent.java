package downloads;

/** A download finished: task id, size and file path. */
public final class CompletedEvent {
    public final int id;
    public final long size;
    public final String path;

    public CompletedEvent(int id, long size, String path) {
        this.id = id;
        this.size = size;
        this.path = path;
    }
}

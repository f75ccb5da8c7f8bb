package downloads;

/** A pause or stop request of a download task. */
public final class TaskSignal {
    public final DownloadDispatcher dispatcher;
    public final int id;

    public TaskSignal(DownloadDispatcher dispatcher, int id) {
        this.dispatcher = dispatcher;
        this.id = id;
    }
}

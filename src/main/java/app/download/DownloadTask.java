package app.download;

/** One download of the file transfer worker: its id and the registry that tracks it. */
public final class DownloadTask {
    public final int id;
    public final DownloadRegistry registry;

    public DownloadTask(int id, DownloadRegistry registry) {
        this.id = id;
        this.registry = registry;
    }
}

package app.download;

/** A failed download: the task id and the reason. */
public final class DownloadFailure {
    public final int taskId;
    public final String message;

    public DownloadFailure(int taskId, String message) {
        this.taskId = taskId;
        this.message = message;
    }
}

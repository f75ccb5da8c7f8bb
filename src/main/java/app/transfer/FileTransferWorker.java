package app.transfer;

import app.download.DownloadTask;

/** One file transfer in progress. */
public final class FileTransferWorker {
    public int taskId;
    public DownloadTask task;
    public Object request;
    public Object listener;
    public Object callback;
}

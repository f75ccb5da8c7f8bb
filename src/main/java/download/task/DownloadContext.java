package download.task;

import downloads.CompletionInfo;
import downloads.TaskSignal;

/** State of one file download task: its id, callback and the pending completion, pause and stop signals. */
public final class DownloadContext {
    public int taskId;
    public Object callback;
    public CompletionInfo completion;
    public TaskSignal pauseSignal;
    public TaskSignal stopSignal;
}

/*
 * Runs one follow-up step for a download, chosen by action. Action 0 finishes the download: it
 * builds a CompletedEvent with the file's absolute path and size, records it in the dispatcher's
 * completedEvents, dispatches it and drops the pending entry. It then clears the context's
 * callback, completion and both signals, and removes the task from ScanResultHandler's tasks by
 * taskId. Action 1 dispatches a PausedEvent and any other value dispatches a StoppedEvent, in each
 * case only if the matching signal is set, and the context is left untouched.
 */
package download.task;

import android.util.Log;

import androidx.core.util.Preconditions$zzc;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import downloads.CompletedEvent;
import downloads.CompletionInfo;
import downloads.DownloadDispatcher;
import downloads.PausedEvent;
import downloads.StoppedEvent;
import downloads.TaskSignal;

import registry.ScanResultHandler;

public final class DownloadTask implements Runnable {
    /**
     * Any value other than 0 or 1, negatives included, takes the stop branch.
     */
    public final int action;
    public final DownloadContext context;

    public DownloadTask(DownloadContext downloadContext, int action) {
        this.action = action;
        this.context = downloadContext;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int action = this.action;
        DownloadContext downloadContext = this.context;
        switch (action) {
            case 0:
                CompletionInfo completion = downloadContext.completion;
                if (completion != null) {
                    String directory = (String) completion.directory;
                    String fileName = (String) completion.fileName;
                    int id = completion.id;
                    // The event path is the absolute form of fileName resolved against directory.
                    String path = new File(directory, fileName).getAbsolutePath();
                    DownloadDispatcher dispatcher = (DownloadDispatcher) completion.dispatcher;
                    ConcurrentHashMap pendingEntries = (ConcurrentHashMap) dispatcher.pendingEntries;
                    // A pending entry for this id overrides the size stored in the completion info
                    long size = completion.size;
                    if (pendingEntries.get(Integer.valueOf(id)) != null) {
                        // The pending value must be a Map.Entry whose value is a Long, or these
                        // casts throw.
                        size = ((Long) ((Map.Entry) ((ConcurrentHashMap) dispatcher.pendingEntries).get(Integer.valueOf(id))).getValue()).longValue();
                    }
                    // The event is stored in completedEvents before dispatch, and the pending
                    // entry is removed only afterwards, so both maps hold the id while handlers
                    // run.
                    CompletedEvent event = new CompletedEvent(id, size, path);
                    ((ConcurrentHashMap) dispatcher.completedEvents).put(Integer.valueOf(id), event);
                    dispatcher.dispatch(event);
                    ((ConcurrentHashMap) dispatcher.pendingEntries).remove(Integer.valueOf(id));
                    Log.d("", Preconditions$zzc.b("") + id + Preconditions$zzc.b(""));
                }
                // This cleanup also runs when completion is null, so a finished context always
                // drops its callback and signals and leaves the task registry.
                downloadContext.callback = null;
                downloadContext.completion = null;
                downloadContext.pauseSignal = null;
                downloadContext.stopSignal = null;
                ((ConcurrentHashMap) ScanResultHandler.getInstance().tasks).remove(Integer.valueOf(downloadContext.taskId));
                break;
            case 1:
                TaskSignal pauseSignal = downloadContext.pauseSignal;
                // With no pause signal set, the pause request does nothing.
                if (pauseSignal != null) {
                    DownloadDispatcher pauseDispatcher = pauseSignal.dispatcher;
                    int pauseId = pauseSignal.id;
                    Log.d("", Preconditions$zzc.b("") + pauseId + Preconditions$zzc.b(""));
                    pauseDispatcher.dispatch(new PausedEvent(pauseId));
                    break;
                }
                break;
            default:
                // With no stop signal set, the stop request does nothing.
                TaskSignal stopSignal = downloadContext.stopSignal;
                if (stopSignal != null) {
                    DownloadDispatcher stopDispatcher = stopSignal.dispatcher;
                    int stopId = stopSignal.id;
                    Log.d("", Preconditions$zzc.b("") + stopId + Preconditions$zzc.b(""));
                    stopDispatcher.dispatch(new StoppedEvent(stopId));
                    break;
                }
                break;
        }
    }
}

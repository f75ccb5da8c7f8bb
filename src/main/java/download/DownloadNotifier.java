package download;

import com.chat.base.net.ud.DownloadStatus;

import java.io.Closeable;

import kotlin.Triple;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Tells a download's listeners on the main thread: kind 0 the download finished (streams closed, then the Triple's
 * second callback with the file), kind 1 progress (the first callback with downloaded and total bytes), kind 2 failure
 * (the third callback with the message). Callbacks are Kotlin functions or {@link ProgressListener}s.
 */
public final class DownloadNotifier implements Runnable {
    public final Triple<?, ?, ?> callbacks;
    public final DownloadTask task;
    public final int kind;

    public DownloadNotifier(Triple<?, ?, ?> callbacks, DownloadTask task, int kind) {
        this.callbacks = callbacks;
        this.task = task;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        if (kind == 0) {
            task.status = DownloadStatus.DONE;
            close(task.outputStream);
            close(task.inputStream);
        }
        if (callbacks == null) {
            return;
        }
        Object callback = kind == 1 ? callbacks.getFirst() : kind == 0 ? callbacks.getSecond() : callbacks.getThird();
        if (callback instanceof Function2) {
            ((Function2<Object, Object, Object>) callback).invoke(task.downloadedBytes, task.totalBytes);
        } else if (callback instanceof Function1) {
            ((Function1<Object, Object>) callback).invoke(kind == 0 ? task.file : kind == 1 ? (Object) task.downloadedBytes : "");
        } else if (callback instanceof Function0) {
            ((Function0<Object>) callback).invoke();
        } else if (callback instanceof ProgressListener) {
            ((ProgressListener) callback).onProgress(task.downloadedBytes, task.totalBytes, kind != 1);
        }
    }

    private static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
                // already closed
            }
        }
    }
}

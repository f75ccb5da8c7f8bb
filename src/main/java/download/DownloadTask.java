package download;

import com.chat.base.net.ud.DownloadStatus;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Request;

/** One file download: its url (the key), request, target file, streams, byte counts and state. */
public class DownloadTask {
    public final String key;
    public final Request request;
    public final File file;
    public Call call;
    public InputStream inputStream;
    public OutputStream outputStream;
    public long totalBytes;
    public long downloadedBytes;
    public DownloadStatus status = DownloadStatus.WAITING;

    public DownloadTask(String url, Request request, File file) {
        this.key = url;
        this.request = request;
        this.file = file;
    }
}

package appupdate;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.ProgressBar;

import androidx.fragment.app.f0_2;

/**
 * The update dialog's downloader: the new version's APK is handed to the system download manager (saved under
 * Downloads), and the dialog's progress bar shows that the download started.
 */
public class AppUpdater {
    /** The update dialog's progress bar. */
    public ProgressBar progressBar;
    /** Id of the enqueued system download, or -1. */
    public long downloadId = -1L;

    public void startDownload(f0_2 activity, String version, String url) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager == null) {
            return;
        }
        String name = "update_" + (TextUtils.isEmpty(version) ? "latest" : version.replaceAll("[^0-9A-Za-z._-]", "_"))
                + ".apk";
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setTitle(name);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name);
            request.setMimeType("application/vnd.android.package-archive");
            downloadId = manager.enqueue(request);
        } catch (RuntimeException e) {
            downloadId = -1L;
            return;
        }
        if (progressBar != null) {
            progressBar.setIndeterminate(true);
        }
    }
}

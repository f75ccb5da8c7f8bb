/*
 * Hands a file download to the system DownloadManager, saving it under the public Downloads
 * directory with the target file's name, and registers a receiver for the completion broadcast.
 * release undoes that registration. The manager is fetched on the first download and kept for
 * later calls.
 */
package download;

import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.util.Preconditions$zzc;
import androidx.fragment.app.f0_2;

import com.bumptech.glide.manager.s_2;
import com.chat.base.R;

import downloader.Downloader;

import java.io.File;

import kotlin.io.path.d_2;

import app.AppContext;
import app.media.ToastHelper;

public final class ApkDownloader extends Downloader {
    /**
     * The {@link DownloadManager} ID of the enqueued download
     */
    public long downloadId;
    /**
     * The {@link DownloadManager}, fetched on first use
     */
    public DownloadManager downloadManager;
    /**
     * Receives the download-complete broadcast
     */
    public final s_2 downloadReceiver =
            new s_2(this, 2);


    @Override
    public void release() {
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
        // for example if release runs without a prior download, so that case is swallowed.
        try {
            AppContext.instance.getContext().unregisterReceiver(downloadReceiver);
        } catch (IllegalArgumentException ignore) {
            ignore.getMessage();
        }
    }

    @Override
    public void download(f0_2 activity, File file, String url) {
        DownloadManager.Request request;
        try {
            Uri uri = Uri.parse(url);
            request = new DownloadManager.Request(uri);
        } catch (Exception e) {
            return;
        }

        request.setAllowedOverRoaming(false);
        request.setNotificationVisibility(
                DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setTitle(activity.getString(R.string.app_name) + Preconditions$zzc.b(""));
        request.setDescription(Preconditions$zzc.b(""));
        request.setVisibleInDownloadsUi(true);

        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, file.getName());

        final String downloadTag = file.getAbsolutePath();

        // Use a system download service
        if (downloadManager == null) {
            downloadManager =
                    (DownloadManager) activity.getSystemService(
                            Context.DOWNLOAD_SERVICE);
        }
        // Each call overwrites downloadId, so only the most recently enqueued download is tracked.
        downloadId = downloadManager.enqueue(request);
        // From Android 13 (TIRAMISU) registration goes through d_2.t; older releases call
        // registerReceiver directly, and both filter on ACTION_DOWNLOAD_COMPLETE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            d_2.t(
                    activity,
                    downloadReceiver,
                    new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        } else {
            activity.registerReceiver(
                    downloadReceiver,
                    new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }
        ToastHelper.instance.show(3, Preconditions$zzc.b(""));
    }


}

package com.bumptech.glide.manager;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for an R8-merged broadcast receiver under Glide's manager package (obfuscated name as the app calls it).
 * Kind 2 is the APK downloader's download-complete receiver: when the owner's download finishes, the downloaded
 * package is opened for installation.
 */
public class s_2 extends BroadcastReceiver {
    private final Object owner;
    private final int kind;

    public s_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (kind != 2 || !(owner instanceof download.ApkDownloader)) {
            return;
        }
        download.ApkDownloader downloader = (download.ApkDownloader) owner;
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
        if (id == -1L || id != downloader.downloadId || downloader.downloadManager == null) {
            return;
        }
        Uri uri = downloader.downloadManager.getUriForDownloadedFile(id);
        if (uri == null) {
            return;
        }
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(uri, "application/vnd.android.package-archive");
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(install);
        } catch (RuntimeException e) {
            // no installer available
        }
    }
}

package appupdate;

import android.text.TextUtils;
import android.widget.ProgressBar;

import androidx.fragment.app.f0_2;

import java.io.File;

import download.ApkDownloader;

/**
 * The update dialog's downloader: the new version's APK goes to the app's {@link ApkDownloader} (the system download
 * manager, saved under Downloads; its receiver opens the installer when the download completes), and the dialog's
 * progress bar shows that the download started.
 */
public class AppUpdater {
    /** The update dialog's progress bar. */
    public ProgressBar progressBar;
    public final ApkDownloader downloader = new ApkDownloader();

    public void startDownload(f0_2 activity, String version, String url) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        String name = "update_" + (TextUtils.isEmpty(version) ? "latest" : version.replaceAll("[^0-9A-Za-z._-]", "_"))
                + ".apk";
        downloader.download(activity, new File(activity.getCacheDir(), name), url);
        if (progressBar != null) {
            progressBar.setIndeterminate(true);
        }
    }
}

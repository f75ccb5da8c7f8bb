/*
 * Bundles several callbacks for the tab screen into one object bound to a TabActivity. It offers
 * an update dialog when the server reports a version with a download link that differs from the
 * installed one. It sends click option 1 to the notification-dialog listener and passes keyboard
 * height changes to the activity. It shows a toast for any non-200 result that carries a message.
 */
package app.call;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.common.VersionCallback;
import com.chat.base.entity.AppVersion;
import com.chat.uikit.TabActivity;
import com.google.android.material.navigation.i_2;

import app.analytics.AnalyticsLogger;
import app.keyboard.KeyboardHeightListener;
import app.media.ClickListener;
import app.net.ResultCallback;
import app.util2.AppConstants;

public final class TabActivityCallbacks implements ResultCallback, KeyboardHeightListener, VersionCallback, i_2, ClickListener {
    public final TabActivity activity;

    public TabActivityCallbacks(final TabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVersionChecked(final AppVersion appVersion) {
        final TabActivity tabActivity = this.activity;
        final PackageManager packageManager = tabActivity.getPackageManager();
        PackageInfo packageInfo = null;
        // If the package lookup fails, the installed version is treated as empty, so any reported
        // version counts as different.
        try {
            packageInfo = packageManager.getPackageInfo(tabActivity.getPackageName(), 0);
        }
        catch (final PackageManager.NameNotFoundException ex) {}
        String versionName;
        if (packageInfo != null) {
            versionName = packageInfo.versionName;
        }
        else {
            versionName = "";
        }
        // Nothing happens without a version or a download URL; the comparison is an exact string
        // match, so 1.2.0 against 1.2 counts as different.
        if (appVersion != null && !TextUtils.isEmpty((CharSequence)appVersion.download_url)) {
            if (!appVersion.app_version.equals(versionName)) {
                AppConstants.sharedWorker.showUpdateDialog(tabActivity, appVersion);
            }
        }
    }

    @Override
    public void onClick(int which) {
        final TabActivity tabActivity = this.activity;
        // Any other option is ignored.
        if (which == 1) {
            AnalyticsLogger.registry.invokeFirst(tabActivity, "show_open_notification_dialog");
        }
    }

    @Override
    public void onHeightChanged(final int height) {
        TabActivity.handleHeightChanged(this.activity);
    }

    @Override
    public void onResult(final int code, final String message) {
        final WKBaseActivity baseActivity = this.activity;
        // A 200 code, or an empty or null message, shows nothing.
        if (code != 200 && !TextUtils.isEmpty((CharSequence)message)) {
            baseActivity.showToast(message);
        }
    }
}

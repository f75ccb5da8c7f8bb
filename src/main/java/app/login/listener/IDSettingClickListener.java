/*
 * Turns clicks on the ID settings screen into activity calls chosen by the mode given at
 * construction. Mode 0 calls updateSelection(true) and mode 1 calls updateSelection(false). Any
 * other mode hands the activity to AnalyticsLogger.instance.invokeFirst with the
 * "show_language_view" key.
 */
package app.login.listener;

import android.view.View;

import com.chat.login.ui.IDSettingActivity;

import app.analytics.AnalyticsLogger;

public final class IDSettingClickListener implements View.OnClickListener {
    public final int mode;
    public final IDSettingActivity activity;

    public IDSettingClickListener(IDSettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        IDSettingActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                activity.updateSelection(true);
                return;
            case 1:
                activity.updateSelection(false);
                return;
            default:
                AnalyticsLogger.instance.invokeFirst(activity, "show_language_view");
                return;
        }
    }
}

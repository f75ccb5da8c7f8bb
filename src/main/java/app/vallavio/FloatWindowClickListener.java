/*
 * Handles clicks for a floating-window helper, acting only on the webIv view and only once
 * container is set. It either restores the pending floating window through the shared
 * NotificationChannelHelper controller, or attaches that controller to the application, sets mode
 * 1 and opens WebContainerActivity on the configured find URL. In both cases the float is then
 * hidden with setShowing(false).
 */
package app.vallavio;

import android.app.Application;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.core.util.Preconditions$zzc;

import app.chat2.TaskRunner;

import floatwindow.FloatWindowController;

import com.chat.base.R;
import com.chat.base.config.AppConfig;
import com.chat.base.config.ConfigStore;
import com.chat.base.floating.fixed.WebContainerActivity;

import floathelper.BaseFloatHelper;

public final class FloatWindowClickListener extends BaseFloatHelper implements View.OnClickListener {
    /**
     * Supplies the context for the click. While it is null, clicks are only logged.
     */
    public TaskRunner container;

    @Override
    public final void onClick(View view) {
        Log.d("Global", Preconditions$zzc.b(""));
        if (view.getId() != R.id.webIv) return;
        TaskRunner runner = container;
        if (runner != null) {
            String s = AppConfig.getInstance().findUrl;
            FloatWindowController controller = NotificationChannelHelper.controller;
            // Restore the saved floating window if one is pending, else open the web page
            if (!ConfigStore.getInstance().getBoolean(AppConfig.getKeyPrefix() + "_float_window_need_recover") || (VallaVioHelper) controller.helper == null) {
                // The cast requires runner.context to be an Application, or it throws
                // ClassCastException.
                Application application = (Application) runner.context;
                controller.attach(application);
                controller.mode = 1;
                Intent intent = new Intent(application, WebContainerActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", s);
                application.startActivity(intent);
            } else {
                controller.restore();
            }
            controller.setShowing(false);
        }
    }

    public FloatWindowClickListener(Application application) {
        super(application);
    }
}

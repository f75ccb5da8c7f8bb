/*
 * Handles clicks in `WebContainerActivity`, with the action fixed by the mode given at
 * construction. Mode 0 turns the page back into a floating window, 1 and 2 move back and forward
 * in history, and any other value closes the container. Reopening creates a `VallaVioHelper` on
 * the shared controller only if none exists. It then switches the controller to window mode,
 * resumes the helper, and schedules two delayed tasks on the main thread.
 */
package app.vallavio;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.core.util.Preconditions$zzc;

import floatwindow.FloatWindowController;
import com.chat.base.config.ConfigStore;
import com.chat.base.config.AppConfig;
import com.chat.base.floating.fixed.WebContainerActivity;
import kc.OpenWebTask;
import app.chat.ui.ChatUtils;

public final class WebContainerClickListener implements View.OnClickListener {
    public final int mode;
    public final WebContainerActivity activity;

    public WebContainerClickListener(WebContainerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        WebContainerActivity owner = this.activity;
        // Any mode other than 0, 1 or 2, negatives included, closes the container.
        switch (this.mode) {
            case 0 -> openFloatingWindow();
            case 1 -> WebContainerActivity.goBack(owner);
            case 2 -> WebContainerActivity.goForward(owner);
            default -> closeContainer();
        }

    }

    private void openFloatingWindow() {
        WebContainerActivity activity = this.activity;
        FloatWindowController controller = FloatWindowHolder.controller;
        Log.d("VallaVioHelper", Preconditions$zzc.b(""));
        // The helper is created once, at scale 0.6, so the web view starts at 60 percent zoom.
        // Later clicks reuse the existing helper with its current scale and `webState`.
        if (controller.helper == null) {
            Log.d("VallaVioHelper", Preconditions$zzc.b(""));
            VallaVioHelper helper = new VallaVioHelper(activity.getApplication());
            helper.scale = 0.6F;
            controller.helper = helper;
            helper.webState = new ChatUtils(28);
        } else {
            Log.d("VallaVioHelper", Preconditions$zzc.b(""));
        }

        // The mode is set before `refreshState` so the refresh applies window mode. Only then is
        // the helper resumed.
        controller.mode = FloatWindowController.MODE_WINDOW;
        Log.d("VallaVioHelper", Preconditions$zzc.b(""));
        controller.refreshState();
        Log.d("VallaVioHelper", Preconditions$zzc.b(""));
        ((VallaVioHelper) controller.helper).onResume();
        Log.d("VallaVioHelper", Preconditions$zzc.b(""));
        (new Handler(Looper.getMainLooper())).postDelayed(new androidx.camera.camera2.internal.j_2(2), 100L);
        ConfigStore.getInstance().putBoolean(AppConfig.getUserId() + "_float_window_need_recover", true);
        (new Handler(Looper.getMainLooper())).postDelayed(new OpenWebTask(activity, 2), 200L);
    }

    private void closeContainer() {
        WebContainerActivity activity = this.activity;
        // The shared controller is released before the activity finishes.
        FloatWindowHolder.controller.release();
        activity.finish();
    }

    /**
     * The boolean is ignored, so this behaves like the two-argument constructor.
     */
    public WebContainerClickListener(WebContainerActivity activity, int mode, boolean overload) {
        this.mode = mode;
        this.activity = activity;
    }
}

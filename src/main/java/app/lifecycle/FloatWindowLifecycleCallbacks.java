/*
 * Counts started activities to spot app-wide switches between foreground and background. When the
 * count goes from 0 to 1, it restores floating-window state and may resume the connection config
 * and issue a fetch. It then sorts out where the return came from and calls v_2.c(windowManager)
 * on most paths. When the count falls to 0, it may hide the floating window for later recovery and
 * records the time in seconds. The two halves share state through user-scoped ConfigStore flags
 * and ConfigHolder.defaultConfig.foreground.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.util.Preconditions$zzc;

import app.analytics.AnalyticsLogger;

import api.ApiModel;
import api.ApiService;

import call.CallHelper;

import com.bumptech.glide.manager.v_2;
import com.chat.base.base.WKBaseModel;
import com.chat.base.config.AppConfig;
import com.chat.base.config.ConfigStore;

import app.AppContext;

import app.vallavio.FloatWindowHolder;

import floatwindow.FloatWindowController;

import app.message.ConfigHolder;

import app.chat.support.ChatHelper;

import app.common.RequestCallback;

public final class FloatWindowLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final v_2 windowManager;
    public int startedCount;//执行 onStart() +1，执行 onStop() -1

    /**
     * The counter starts at zero, so the first onActivityStarted after registration is read as a
     * return to the foreground.
     */
    public FloatWindowLifecycleCallbacks(v_2 windowManager) {
        this.windowManager = windowManager;
        startedCount = 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Log.e("WKConnection", Preconditions$zzc.b("") + activity);

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Counts are per activity, so moving between two activities of the app keeps the count
        // above zero and triggers nothing, because the next one starts before the previous one
        // stops.
        startedCount++;
        Log.e("WKConnection", Preconditions$zzc.b("") + startedCount + Preconditions$zzc.b("") + activity);
        if (startedCount == 1) {
            // 从后台切回前台
            Object floatWebWindow = windowManager.c;
            // The float-window branch runs only when windowManager.c is set, while the origin
            // checks below run on every return to the foreground.
            if (floatWebWindow != null) {
                ConfigHolder.defaultConfig.foreground = true;

                // 从后台切回前台，按需恢复浮窗
                FloatWindowController floatStrategy = FloatWindowHolder.controller;
                // The key is prefixed with the current user key, so each user has a separate flag.
                // onActivityStopped sets it to true when it hides the window for recovery.
                boolean autoRecover = ConfigStore.getInstance().getBoolean(AppConfig.getUserKey() + "_float_window_auto_recover");
                Log.d("VallaVioHelper", Preconditions$zzc.b("") + (floatStrategy.mode == FloatWindowController.MODE_WINDOW && autoRecover && floatStrategy.floatWindow != null));
                Log.d("VallaVioHelper", Preconditions$zzc.b("") + floatStrategy.mode);
                if (floatStrategy.mode == FloatWindowController.MODE_WINDOW && autoRecover && floatStrategy.floatWindow != null) {
                    floatStrategy.recover();
                }
                // Called whether or not a recovery happened.
                floatStrategy.onEnterForeground();

                String accessToken = AppConfig.getToken();
                // Resuming and the fetch request happen only with a non-empty token and a
                // connected client; otherwise only the window state above is restored.
                if (!TextUtils.isEmpty(accessToken) && AppContext.client.connected) {
                    ConfigHolder.defaultConfig.resume();
                    CallHelper.onAppForeground();

                    WKBaseModel model = ApiModel.instance;
                    model.request(WKBaseModel.createService(ApiService.class).fetch(), new RequestCallback(18));
                }
            }

            // 判断应用回到前台的来源
            KeyguardManager km = (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);
            Intent intent = activity.getIntent();
            int flags = intent.getFlags();
            /*
             判断是否处于锁屏状态
			 */
            if (km != null && km.isKeyguardLocked()) {
                Log.d("AppOrigin", Preconditions$zzc.b(""));
                v_2.c(windowManager);
                return;
            }

            if ((Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY & flags) != 0) {
                Log.d("AppOrigin", Preconditions$zzc.b(""));
                v_2.c(windowManager);
                return;
            }

            // A MAIN intent with the LAUNCHER category is the only path that returns without
            // calling v_2.c(windowManager); anything that matches no check falls through to that
            // call.
            if (Intent.ACTION_MAIN.equals(intent.getAction()) && intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
                Log.d("AppOrigin", Preconditions$zzc.b(""));
                return;
            }

            v_2.c(windowManager);
            Log.d("AppOrigin", Preconditions$zzc.b(""));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Log.e("WKConnection", Preconditions$zzc.b("") + activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Log.e("WKConnection", Preconditions$zzc.b("") + activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Decremented before the check, so the stop of the last started activity brings the count
        // to zero.
        startedCount--;
        Log.e("WKConnection", Preconditions$zzc.b("") + startedCount + Preconditions$zzc.b("") + activity);
        if (startedCount == 0) {
            // 从前台切入后台
            Object floatWebWindow = windowManager.c;
            if (floatWebWindow != null) {
                Log.d("ResizeFloatWebWindow", Preconditions$zzc.b(""));

                FloatWindowController floatStrategy = FloatWindowHolder.controller;
                // The need-recover flag gates hiding: only a window-mode controller with an
                // existing window is hidden. The auto-recover flag written here is what
                // onActivityStarted checks before calling recover.
                boolean needRecover = ConfigStore.getInstance().getBoolean(AppConfig.getUserKey() + "_float_window_need_recover");
                if (floatStrategy.mode == FloatWindowController.MODE_WINDOW && floatStrategy.floatWindow != null && needRecover) {
                    floatStrategy.hideForRecover();
                    ConfigStore.getInstance().putBoolean(AppConfig.getUserKey() + "_float_window_auto_recover", true);
                }
                // Marked as not showing even when no hide for recovery took place.
                floatStrategy.setShowing(false);

                ConfigHolder.defaultConfig.foreground = false;
                // 当前是否在音视频通话中
                Boolean isCalling = (Boolean) AnalyticsLogger.instance.invokeFirst(null, "rtc_is_calling");
                // A null reply from invokeFirst counts as not being in a call.
                boolean b = isCalling == null ? false : isCalling;
                boolean c = AppContext.client.connected;
                Log.e("WKConnection", Preconditions$zzc.b("") + c + Preconditions$zzc.b("") + b);
                // This branch only writes a log line; no state is changed for a connected client
                // outside a call.
                if (AppContext.client.connected && !b) {
                    Log.e("WKConnection", Preconditions$zzc.b(""));
                }

                // The current time in seconds is saved under lock_start_time each time the app
                // goes to the background while windowManager.c is set.
                ConfigStore.getInstance().save(ChatHelper.currentTimeSeconds(), "lock_start_time");
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

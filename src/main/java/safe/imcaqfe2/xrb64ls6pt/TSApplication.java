package safe.imcaqfe2.xrb64ls6pt;

import android.app.Application;

import com.bumptech.glide.manager.v_2;
import com.chat.base.config.AppConfig;
import com.chat.base.config.ConfigStore;
import com.chat.redenvelop.VelmeTixApplication;
import com.chat.uikit.setting.WKThemeSettingActivity;

import app.AppContext;
import app.analytics.AnalyticsLogger;
import app.call.ActivityHolder;
import app.call.UiKitModule;
import app.lifecycle.FloatWindowLifecycleCallbacks;
import app.vallavio.FloatWindowHolder;

/** The app's Application: hands the application context to the app-wide holder before any screen starts. */
public class TSApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.instance.setApplication(this);
        ActivityHolder.instance.start(this);
        // the floating web window follows the app to the background and back
        v_2 appState = new v_2();
        appState.c = FloatWindowHolder.controller;
        registerActivityLifecycleCallbacks(new FloatWindowLifecycleCallbacks(appState));
        // a fresh install asks for the service agreement first (agreeing clears the flag)
        ConfigStore config = ConfigStore.getInstance();
        if (!config.prefs.contains("show_agreement_dialog")) {
            config.putBoolean("show_agreement_dialog", true);
        }
        // the kept theme: a launch after dark mode was chosen starts dark
        WKThemeSettingActivity.applyTheme();
        // the boot path hands the API node it found to this endpoint
        AnalyticsLogger.instance.registerDefault("initBaseUrl", url -> {
            AppConfig.setApiUrl((String) url);
            return null;
        });
        // the red envelope module: message type 19, its chat item, the wallet and send entries
        VelmeTixApplication.getInstance().init(this);
        // the chat UI module: login menu, language choice, open a chat
        UiKitModule.init(this);
    }
}

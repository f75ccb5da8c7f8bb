package safe.imcaqfe2.xrb64ls6pt;

import android.app.Application;

import com.chat.base.config.AppConfig;
import com.chat.redenvelop.VelmeTixApplication;

import app.AppContext;
import app.analytics.AnalyticsLogger;

/** The app's Application: hands the application context to the app-wide holder before any screen starts. */
public class TSApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.instance.setApplication(this);
        // the boot path hands the API node it found to this endpoint
        AnalyticsLogger.instance.registerDefault("initBaseUrl", url -> {
            AppConfig.setApiUrl((String) url);
            return null;
        });
        // the red envelope module: message type 19, its chat item, the wallet and send entries
        VelmeTixApplication.getInstance().init(this);
    }
}

package safe.imcaqfe2.xrb64ls6pt;

import android.app.Application;

import app.AppContext;

/** The app's Application: hands the application context to the app-wide holder before any screen starts. */
public class TSApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.instance.setApplication(this);
    }
}

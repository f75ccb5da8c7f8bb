package appcontext;

import android.content.Context;

import app.AppContext;

/** The app's context holder under the name some callers use. */
public final class AppContextHolder {
    public static final AppContextHolder instance = new AppContextHolder();

    private AppContextHolder() {
    }

    public Context getContext() {
        return AppContext.instance.getContext();
    }
}

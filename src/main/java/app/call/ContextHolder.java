package app.call;

import android.content.Context;

import app.AppContext;

/** The context to open notifications and screens from: the current activity, else the application. */
public final class ContextHolder {
    public static final ContextHolder instance = new ContextHolder();

    public Context currentContext() {
        Context context = ActivityHolder.instance.getCurrentContext();
        return context != null ? context : AppContext.instance.getContext();
    }
}

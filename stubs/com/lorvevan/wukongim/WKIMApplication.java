package com.lorvevan.wukongim;

import android.content.Context;

/**
 * Stand-in for the WuKongIM SDK's application holder: the context the SDK works with (the running application's
 * unless one was set), and the user it was started for.
 */
public class WKIMApplication {
    private static final WKIMApplication INSTANCE = new WKIMApplication();
    private Context context;
    /** The logged-in user's uid and IM token ({@code WKIM.init}). */
    public volatile String uid;
    public volatile String token;

    public static WKIMApplication getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public Context getContext() {
        if (context != null) {
            return context;
        }
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return app instanceof Context ? (Context) app : null;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}

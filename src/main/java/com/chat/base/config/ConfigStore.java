/*
 * Holds the app's key/value settings and the server's app configuration as one process-wide
 * singleton over a single SharedPreferences file. getInstance binds the store to the current
 * application context on each call. When that context changes, it reopens the file and parses the
 * saved configuration again. The getters and putters then read and write that file, and every
 * write is applied asynchronously.
 */
package com.chat.base.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.chat.base.entity.WKAPPConfig;
import com.google.gson.Gson;

/**
 * Key/value settings of the app, kept in SharedPreferences of the application context.
 * Argument order follows the callers: putBoolean/putString(key, value), putInt/putLong/save(value, key).
 */
public class ConfigStore {
    private static final String PREFS_NAME = "wk_config";
    private static final String APP_CONFIG_KEY = "wk_app_config";

    /**
     * Instance methods read prefs directly, so callers must go through getInstance at least once;
     * until then, INSTANCE alone may still hold a null prefs.
     */
    public static final ConfigStore INSTANCE = new ConfigStore();

    /** The app configuration last loaded from the server (or saved). */
    public WKAPPConfig config;

    /** Same SharedPreferences under the two names the callers use. */
    public SharedPreferences prefs;
    public SharedPreferences preferences;

    private Context prefsContext;

    private ConfigStore() {
    }

    public static ConfigStore getInstance() {
        INSTANCE.ensurePrefs();
        return INSTANCE;
    }

    /** The settings of the running application (a new application, as a new process, reads its own). */
    private synchronized void ensurePrefs() {
        Context context = app.AppContext.instance.getContext();
        // Reloads on first use or whenever AppContext hands out another context, and drops the
        // cached config so it cannot outlive its file.
        if (prefs == null || context != prefsContext) {
            prefsContext = context;
            config = null;
            prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            preferences = prefs;
            String json = prefs.getString(APP_CONFIG_KEY, "");
            if (config == null && !TextUtils.isEmpty(json)) {
                try {
                    // A stored string that is not valid JSON for WKAPPConfig leaves config null
                    // instead of failing the caller.
                    config = new Gson().fromJson(json, WKAPPConfig.class);
                } catch (RuntimeException ignored) {
                    config = null;
                }
            }
        }
    }

    public static void saveAppConfig(WKAPPConfig appConfig) {
        ConfigStore store = getInstance();
        store.config = appConfig;
        // Null is saved as an empty string, which ensurePrefs treats as no configuration on the
        // next load.
        store.prefs.edit().putString(APP_CONFIG_KEY, appConfig == null ? "" : new Gson().toJson(appConfig)).apply();
    }

    /**
     * Missing keys read as false, 0, 0L or an empty string across these getters.
     */
    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public void putInt(int value, String key) {
        prefs.edit().putInt(key, value).apply();
    }

    public long getLong(String key) {
        return prefs.getLong(key, 0L);
    }

    public void putLong(long value, String key) {
        prefs.edit().putLong(key, value).apply();
    }

    public void save(long value, String key) {
        putLong(value, key);
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}

package com.chat.base.config;

/** Settings store under the name some callers use: the same SharedPreferences as {@link ConfigStore}. */
public class PreferenceStore {
    private static final PreferenceStore INSTANCE = new PreferenceStore();

    public static PreferenceStore getInstance() {
        return INSTANCE;
    }

    public String getString(String key) {
        return ConfigStore.getInstance().getString(key);
    }

    public void putString(String key, String value) {
        ConfigStore.getInstance().putString(key, value);
    }

    public int getInt(String key) {
        return ConfigStore.getInstance().getInt(key);
    }

    public void putInt(int value, String key) {
        ConfigStore.getInstance().putInt(value, key);
    }
}

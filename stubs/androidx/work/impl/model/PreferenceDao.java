package androidx.work.impl.model;

import app.callback2.KeyValuePreference;

import java.util.HashMap;

/** Stand-in for WorkManager's PreferenceDao: long values by key, kept in memory. */
public final class PreferenceDao {
    private final HashMap<String, Long> values = new HashMap<>();

    /** getLongValue. */
    public synchronized Long h(String key) {
        return values.get(key);
    }

    /** insertPreference. */
    public synchronized void l(KeyValuePreference preference) {
        values.put(preference.key, preference.value);
    }
}

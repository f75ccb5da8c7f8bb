package app.callback2;

/** A stored key with its long value (WorkManager's preference row). */
public class KeyValuePreference {
    public final String key;
    public final Long value;

    public KeyValuePreference(String key, Long value) {
        this.key = key;
        this.value = value;
    }
}

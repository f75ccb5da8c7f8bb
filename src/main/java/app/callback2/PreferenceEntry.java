package app.callback2;

/** A key/value row of the work database's preference table. */
public class PreferenceEntry {
    public String key;
    public Long value;
}

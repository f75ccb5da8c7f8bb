package app.callback2;

/** Insertion helper of the work database's preference table (a library internal with no app job). */
public final class NotificationChannelHelper {
    public final Object database;
    public final int kind;

    public NotificationChannelHelper(Object database, int kind) {
        this.database = database;
        this.kind = kind;
    }

    public void insert(PreferenceEntry entry) {
    }
}

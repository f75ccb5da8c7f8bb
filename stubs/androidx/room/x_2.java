package androidx.room;

/** Stand-in for androidx.room.SharedSQLiteStatement (obfuscated name as the app calls it): c gives its SQL. */
public abstract class x_2 {
    public final r a;

    public x_2(r database) {
        this.a = database;
    }

    /** createQuery. */
    public abstract String c();
}

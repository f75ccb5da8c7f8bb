package androidx.room;

/** Stand-in for androidx.room.RoomSQLiteQuery (obfuscated name as the app calls it): SQL and its bound arguments. */
public final class v_2 {
    public final String sql;
    public final Object[] args;

    private v_2(int argCount, String sql) {
        this.sql = sql;
        this.args = new Object[argCount + 1];
    }

    /** acquire. */
    public static v_2 p(int argCount, String sql) {
        return new v_2(argCount, sql);
    }

    /** bindString (1-based index). */
    public void j(int index, String value) {
        args[index] = value;
    }

    /** bindNull (1-based index). */
    public void O(int index) {
        args[index] = null;
    }

    /** release. */
    public void A() {
    }
}

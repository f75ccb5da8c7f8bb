package app.database;

/** The database a migration runs on (Room's SupportSQLiteDatabase, library internal; plain). */
public interface ViewInfo {
    default void execSQL(String sql) {
    }
}

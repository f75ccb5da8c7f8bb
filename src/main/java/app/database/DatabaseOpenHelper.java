package app.database;

/** Opens (and creates or upgrades) a database (androidx.sqlite's SupportSQLiteOpenHelper role). */
public interface DatabaseOpenHelper {
}

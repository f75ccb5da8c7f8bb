package dbs;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/**
 * The IM database as the sync code reaches it: {@code manager.current().db}. No database is open here (db stays
 * null until one is set).
 */
public final class DbProvider {
    public static final DbProvider manager = new DbProvider();

    public SQLiteDatabase db;

    public DbProvider current() {
        return this;
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return db == null ? 0 : db.update(table, values, whereClause, whereArgs);
    }
}

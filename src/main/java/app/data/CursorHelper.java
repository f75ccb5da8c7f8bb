package app.data;

import android.database.Cursor;

/** Cursor column reads by name. */
public final class CursorHelper {
    private CursorHelper() {
    }

    /** The string in the named column of the current row, or null when there is no such column. */
    public static String getString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index >= 0 ? cursor.getString(index) : null;
    }
}

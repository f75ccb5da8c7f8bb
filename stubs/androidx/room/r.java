package androidx.room;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.CancellationSignal;

/**
 * Stand-in for androidx.room.RoomDatabase (obfuscated name as the app calls it). No database is opened here: queries
 * answer an empty cursor and transactions do nothing.
 */
public abstract class r {
    /** assertNotMainThread. */
    public void b() {
    }

    /** beginTransaction. */
    public void c() {
    }

    /** endTransaction. */
    public void j() {
    }

    /** query. */
    public Cursor k(v_2 query, CancellationSignal signal) {
        return new MatrixCursor(new String[0]);
    }

    /** setTransactionSuccessful. */
    public void m() {
    }
}

package app.provider;

import android.database.Cursor;
import android.net.Uri;

/** Queries a content provider (the font provider's query, library internal). */
public interface QueryWrapper {
    Cursor query(Uri uri, String[] projection, String[] selectionArgs);

    /** Releases the provider client. */
    default void close() {
    }
}

package phonebook;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stand-in for the device's contacts provider (the host has no phone book): the contacts are the lines
 * {@code name,phone} of a file of this machine that the setting {@code app.contacts} names (none: no contacts);
 * it answers the phone numbers query with the name and number columns.
 */
public final class PhoneContactsProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Unlike the device's contacts provider, the uri, selection, selection arguments and sort
     * order are ignored, so every query gets every usable line of the file in file order.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection != null ? projection : new String[]{
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
        MatrixCursor cursor = new MatrixCursor(columns);
        String file = System.getProperty("app.contacts", "");
        if (file.isEmpty()) {
            return cursor;
        }
        try {
            for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)) {
                String[] contact = line.split(",", 2);
                if (contact.length < 2 || line.startsWith("#")) {
                    continue;
                }
                Object[] row = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    row[i] = columns[i].equals(ContactsContract.CommonDataKinds.Phone.NUMBER) ? contact[1].trim()
                            : columns[i].equals(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME) ? contact[0].trim()
                            : null;
                }
                cursor.addRow(row);
            }
        } catch (IOException e) {
            return cursor;
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Writes are not kept. Insert gives null, and delete and update report zero rows, where the
     * device's contacts provider changes its data.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}

/*
 * Converts between ProhibitWord objects and database rows, mapping only the id column in each
 * direction: fromCursor reads the cursor's current row, toContentValues builds the values to
 * write.
 */
package prohibit;

import android.content.ContentValues;
import android.database.Cursor;

import com.chat.uikit.enity.ProhibitWord;

/** Maps prohibited words to and from rows of the {@code prohibit_words} table. */
public final class ProhibitWordStore {

    private ProhibitWordStore() {
    }

    public static ProhibitWord fromCursor(Cursor cursor) {
        ProhibitWord word = new ProhibitWord();
        // Without an id column the index is -1 and the new word keeps its starting id.
        int index = cursor.getColumnIndex("id");
        if (index >= 0) {
            word.id = cursor.getInt(index);
        }
        return word;
    }

    public static ContentValues toContentValues(ProhibitWord word) {
        ContentValues values = new ContentValues();
        values.put("id", word.id);
        return values;
    }
}

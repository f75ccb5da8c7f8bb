/*
 * Queries each phone row of the contacts provider and builds one entry per row with a digits-only
 * number. It then emits the whole list once and completes, and an empty provider yields an empty
 * list.
 */
package maillist;

import android.database.Cursor;
import android.provider.ContactsContract;

import com.chat.uikit.enity.MailListEntity;
import com.chat.uikit.search.MailListActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.ArrayList;

/** Reads the phone's contacts (name and number, from the device's contacts provider) for the mail-list screen. */
public final class ContactsSource implements ObservableOnSubscribe<Object> {
    public final MailListActivity activity;

    public ContactsSource(MailListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        ArrayList<MailListEntity> contacts = new ArrayList<>();
        // Try-with-resources accepts a null cursor, which simply yields no rows, and the cursor is
        // closed before the list is emitted.
        try (Cursor cursor = activity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                MailListEntity contact = new MailListEntity();
                // Indexes 0 and 1 follow the projection order: name, then number.
                contact.name = cursor.getString(0);
                // Every non-digit is stripped, e.g. "+1 (555) 010-0199" becomes "15550100199", and
                // a null number becomes empty.
                contact.phone = cursor.getString(1) == null ? "" : cursor.getString(1).replaceAll("[^0-9]", "");
                contact.zone = "";
                contacts.add(contact);
            }
        }
        emitter.onNext(contacts);
        emitter.onComplete();
    }
}

/*
 * Bottom-sheet action that launches the system contact-insert activity, prefilled with the stored
 * phone number and started from the presenter's context.
 */
package app.chat.ui3;

import android.content.Intent;
import android.net.Uri;

import androidx.core.util.Preconditions$zzc;

import com.chat.base.entity.BottomSheetItem;

public final class InsertContactItemClick implements BottomSheetItem.IBottomSheetClick {

    public final String phone;
    public final ChatPresenter owner;

    public InsertContactItemClick(String phone, ChatPresenter owner) {
        this.phone = phone;
        this.owner = owner;
    }

    @Override
    public final void onClick() {
        // The target URI is a parsed base with "contacts" appended as its last path segment.
        Intent intent = new Intent("android.intent.action.INSERT",
                Uri.withAppendedPath(Uri.parse(Preconditions$zzc.b("")), "contacts"));
        intent.setType(Preconditions$zzc.b(""));
        intent.setType(Preconditions$zzc.b(""));
        intent.setType(Preconditions$zzc.b(""));
        intent.putExtra("name", "");
        // The "phone" extra is the key the contact insert screen reads to prefill the number.
        intent.putExtra("phone", phone);
        owner.getContext().startActivity(intent);
    }
}

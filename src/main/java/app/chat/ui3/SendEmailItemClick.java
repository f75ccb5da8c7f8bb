/*
 * Bottom-sheet action that opens an app chooser for a SENDTO intent addressed to the stored email,
 * launched from the presenter's context.
 */
package app.chat.ui3;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.util.Preconditions$zzc;

import com.chat.base.entity.BottomSheetItem;

public final class SendEmailItemClick implements BottomSheetItem.IBottomSheetClick {

    public final String email;
    public final ChatPresenter owner;

    public SendEmailItemClick(String email, ChatPresenter owner) {
        this.email = email;
        this.owner = owner;
    }

    @Override
    public final void onClick() {
        StringBuilder stringBuilder = new StringBuilder(Preconditions$zzc.b(""));
        String[] toArr = new String[1];
        String email = this.email;
        // The URI is a fixed prefix followed by the address, and the same address also fills a
        // one-element array.
        StringBuilder uriBuilder = stringBuilder.append(email);
        toArr[0] = email;
        Uri uri = Uri.parse(uriBuilder.toString());
        Intent intent = new Intent("android.intent.action.SENDTO", uri);
        // That array goes under EXTRA_CC, so mail apps that read it list the address as a carbon
        // copy as well as in the URI.
        intent.putExtra("android.intent.extra.CC", toArr);
        intent.putExtra("android.intent.extra.SUBJECT", "");
        intent.putExtra("android.intent.extra.TEXT", "");
        Context context = this.owner.getContext();
        // createChooser lets the user pick among the apps that handle SENDTO for this URI instead
        // of going straight to a default one.
        context.startActivity(Intent.createChooser(intent, ""));
    }
}

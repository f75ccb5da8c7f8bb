/*
 * Runs the action the user picked from a chat bottom sheet on the text it was built with,
 * switching on actionType inside onClick. Types 0 and 3 copy the text to the clipboard and show a
 * toast, and type 1 starts a call intent. Type 2 goes to temp2 to open a contact-insert screen
 * with the text as the phone. Every other value goes to temp1, which opens a send-to chooser. The
 * activity is used for system services, strings and for starting every intent.
 */
package app.chat.action;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;

import androidx.core.util.Preconditions$zzc;

import com.chat.base.entity.BottomSheetItem;
import com.chat.uikit.chat.ChatActivity;

import app.media.ToastHelper;

public final class ChatBottomSheetAction implements BottomSheetItem.IBottomSheetClick {
   public final ChatActivity activity;
   public final String content;
   public final int actionType;

   public ChatBottomSheetAction(ChatActivity activity, String content, int actionType) {
      super();
      this.actionType = actionType;
      this.activity = activity;
      this.content = content;
   }

   /**
    * Stores the same three fields as the other constructor, taking the text and activity in the
    * opposite order.
    */
   public ChatBottomSheetAction(String content, ChatActivity activity, int actionType) {
      super();
      this.actionType = actionType;
      this.content = content;
      this.activity = activity;
   }

   @Override
   public final void onClick() {
      // Types 0 and 3 run identical code, so either value copies the content.
      switch (this.actionType) {
         case 0: {
            ((ClipboardManager)this.activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("Label", this.content));
            ToastHelper.instance.show(3, this.activity.getString(com.chat.base.R.string.copyed));
            break;
         }
         case 1: {
            String number = this.content;
            // The call URI is the decoded prefix string with the raw number appended, so the
            // number is passed through unchanged.
            Uri uri_1 = Uri.parse(Preconditions$zzc.b("").concat(number));
            Intent intent_1 = new Intent("android.intent.action.CALL", uri_1);
            // ACTION_CALL dials directly, without the dialer confirming first.
            this.activity.startActivity(intent_1);
            break;
         }
         case 2: {
            String phone = this.content;
            this.temp2(phone);
            break;
         }
         case 3: {
            ((ClipboardManager)this.activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("Label", this.content));
            ToastHelper.instance.show(3, this.activity.getString(com.chat.base.R.string.copyed));
            break;
         }
         default: {
            String address = this.content;
            this.temp1(address);
            break;
         }
      }

   }

   private void temp1(String address) {
      String[] emails = new String[]{address};
      // The address is used both in the URI and as the only CC entry, with empty subject and body
      // extras.
      Uri uri = Uri.parse(Preconditions$zzc.b("").concat(address));
      Intent intent = new Intent("android.intent.action.SENDTO", uri);
      intent.putExtra("android.intent.extra.CC", emails);
      intent.putExtra("android.intent.extra.SUBJECT", "");
      intent.putExtra("android.intent.extra.TEXT", "");
      Intent intent_2 = Intent.createChooser(intent, "");
      this.activity.startActivity(intent_2);
   }

   private void temp2(String phone) {
      // The insert URI is built by appending "contacts" to a parsed base URI.
      Uri uri_2 = Uri.withAppendedPath(Uri.parse(Preconditions$zzc.b("")), "contacts");
      Intent intent_3 = new Intent("android.intent.action.INSERT", uri_2);
      // Each setType call replaces the type set before it, so only the last of the three takes
      // effect.
      intent_3.setType(Preconditions$zzc.b(""));
      intent_3.setType(Preconditions$zzc.b(""));
      intent_3.setType(Preconditions$zzc.b(""));
      intent_3.putExtra("name", "");
      intent_3.putExtra("phone", phone);
      this.activity.startActivity(intent_3);
   }
}

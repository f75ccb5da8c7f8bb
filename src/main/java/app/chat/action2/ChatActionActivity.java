package app.chat.action2;

import android.content.Context;

/** Where a chat action (a scanned link, a picked result) opens its next screen from. */
public class ChatActionActivity {
    public Context context;

    public ChatActionActivity(Context context) {
        this.context = context;
    }
}

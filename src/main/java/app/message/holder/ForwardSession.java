package app.message.holder;

import android.content.Context;

import com.lorvevan.wukongim.entity.WKMsg;

/** A message being forwarded and the screen it is forwarded from. */
public class ForwardSession {
    public final Context context;
    public final WKMsg message;

    public ForwardSession(Context context, WKMsg message) {
        this.context = context;
        this.message = message;
    }
}

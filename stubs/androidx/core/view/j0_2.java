package androidx.core.view;

import android.view.View;

/**
 * Stand-in for an obfuscated androidx.core.view holder (name as the app calls it): the insets-controller
 * implementation of a view before API 30 (a the view), and the chat-background request that the chat screen hands to
 * the "set_chat_bg" endpoint (b the channel id, a the background image view, c the overlay view, d the root layout).
 */
public final class j0_2 {
    public final View a;
    public final String b;
    public final View c;
    public final View d;

    public j0_2(View view) {
        this.a = view;
        this.b = null;
        this.c = null;
        this.d = null;
    }

    public j0_2(String channelId, View imageView, View overlayView, View rootLayout) {
        this.b = channelId;
        this.a = imageView;
        this.c = overlayView;
        this.d = rootLayout;
    }
}

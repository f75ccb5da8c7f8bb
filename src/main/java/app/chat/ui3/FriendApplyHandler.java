package app.chat.ui3;

import android.content.Context;

/** Sends a friend request from a screen and reports the answer as a toast. */
public class FriendApplyHandler {
    private final Context context;

    public FriendApplyHandler(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}

package popup;

import android.content.Context;

/** Stand-in for XPopup's screen-size helpers (name as the app calls it). */
public final class KeyboardState {
    private KeyboardState() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}

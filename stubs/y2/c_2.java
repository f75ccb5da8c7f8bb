package y2;

import android.view.View;
import android.view.ViewGroup;

/** Stand-in for ViewBindings (obfuscated name as the app calls it). */
public final class c_2 {
    private c_2() {
    }

    /** findChildViewById: the first child (not the root itself) with this id, or null. */
    public static View e(int id, View rootView) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

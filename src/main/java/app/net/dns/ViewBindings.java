package app.net.dns;

import android.view.View;
import android.view.ViewGroup;

/** View lookups for view bindings. */
public final class ViewBindings {
    private ViewBindings() {
    }

    /** The value as a size (library list items are sized by it). */
    public static double scale(int value) {
        return value;
    }

    /** The first descendant of {@code rootView} (not the root itself) with the id, or null. */
    public static View findChildViewById(int id, View rootView) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}

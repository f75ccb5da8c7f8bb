package app.net.dns;

import android.view.View;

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
        return util.ViewFinder.findChildViewById(id, rootView);
    }
}

package y2;

import android.view.View;

import util.ViewFinder;

/** Stand-in for ViewBindings (obfuscated name as the app calls it). */
public final class c_2 {
    private c_2() {
    }

    /** findChildViewById: the first child (not the root itself) with this id, or null. */
    public static View e(int id, View rootView) {
        return ViewFinder.findChildViewById(id, rootView);
    }
}

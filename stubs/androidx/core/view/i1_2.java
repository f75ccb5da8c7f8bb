package androidx.core.view;

import android.view.View;
import java.util.WeakHashMap;

/** Stand-in for androidx.core.view.ViewCompat (obfuscated name as the app calls it): its view-id map and view calls. */
public final class i1_2 {
    public static final WeakHashMap<View, Object> a = new WeakHashMap<>();

    private i1_2() {
    }

    /** animate. */
    public static t1_2 a(View view) {
        return new t1_2(view);
    }

    /** offsetLeftAndRight. */
    public static void l(int offset, View view) {
        view.offsetLeftAndRight(offset);
    }
}

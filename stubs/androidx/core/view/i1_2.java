package androidx.core.view;

import android.view.View;
import java.util.WeakHashMap;

/** Stand-in for androidx.core.view.ViewCompat's view-id map (obfuscated name as the app calls it). */
public final class i1_2 {
    public static final WeakHashMap<View, Object> a = new WeakHashMap<>();

    private i1_2() {
    }
}

package androidx.core.view;

import android.view.View;

/** Stand-in for androidx.core.view.ViewCompat's insets calls (obfuscated name as the app calls it). */
public final class u0_2 {
    private u0_2() {
    }

    /** requestApplyInsets. */
    public static void c(View view) {
        view.requestApplyInsets();
    }
}

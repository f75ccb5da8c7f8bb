package androidx.core.view;

import android.view.View;
import android.view.WindowInsets;

/** Stand-in for androidx.core.view.ViewCompat's insets hook (obfuscated name as the app calls it). */
public final class w0_2 {
    private w0_2() {
    }

    /**
     * setOnApplyWindowInsetsListener: listener is an {@link OnApplyWindowInsetsListener} or a {@link b0_2}; null
     * clears it.
     */
    public static void u(View view, Object listener) {
        if (listener == null) {
            view.setOnApplyWindowInsetsListener(null);
            return;
        }
        view.setOnApplyWindowInsetsListener((v, platformInsets) -> {
            s2_2 insets = new s2_2(platformInsets);
            s2_2 result;
            if (listener instanceof OnApplyWindowInsetsListener) {
                result = ((OnApplyWindowInsetsListener) listener).onApplyWindowInsets(v, insets);
            } else if (listener instanceof b0_2) {
                result = ((b0_2) listener).e0(v, insets);
            } else {
                result = insets;
            }
            WindowInsets out = result != null ? result.insets : null;
            return out != null ? out : platformInsets;
        });
        view.requestApplyInsets();
    }
}

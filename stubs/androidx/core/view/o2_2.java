package androidx.core.view;

import android.graphics.Insets;
import android.view.WindowInsets;

import graphics.EdgeInsets;

/** Stand-in for androidx.core.view.WindowInsetsCompat.Impl (obfuscated name as the app calls it). */
public class o2_2 {
    private final WindowInsets insets;

    o2_2(WindowInsets insets) {
        this.insets = insets;
    }

    /** getInsets: insets of the given type mask (1 status bars, 2 navigation bars, 4 caption bar, ...). */
    public EdgeInsets f(int typeMask) {
        if (insets == null) {
            return EdgeInsets.NONE;
        }
        Insets value = insets.getInsets(typeMask);
        return EdgeInsets.of(value.left, value.top, value.right, value.bottom);
    }

    /** getSystemWindowInsets. */
    public EdgeInsets j() {
        if (insets == null) {
            return EdgeInsets.NONE;
        }
        Insets value = insets.getInsets(WindowInsets.Type.systemBars() | WindowInsets.Type.ime()
                | WindowInsets.Type.displayCutout());
        return EdgeInsets.of(value.left, value.top, value.right, value.bottom);
    }

    /** consumeSystemWindowInsets. */
    public s2_2 c() {
        return new s2_2(insets == null ? null : WindowInsets.CONSUMED);
    }

    /** isConsumed. */
    public boolean m() {
        return insets == null || insets.isConsumed();
    }
}

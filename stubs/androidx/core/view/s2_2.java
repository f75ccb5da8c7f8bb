package androidx.core.view;

import android.graphics.Insets;
import android.view.WindowInsets;
import graphics.EdgeInsets;

/**
 * Stand-in for androidx.core.view.WindowInsetsCompat (obfuscated name as the app calls it) over the platform
 * WindowInsets: a() bottom, b() left, c() right, d() top system-window insets; a is the implementation.
 */
public class s2_2 {
    final WindowInsets insets;
    public final Impl a;

    public s2_2(WindowInsets insets) {
        this.insets = insets;
        this.a = new Impl(insets);
    }

    public int a() {
        return a.j().bottom;
    }

    public int b() {
        return a.j().left;
    }

    public int c() {
        return a.j().right;
    }

    public int d() {
        return a.j().top;
    }

    /** Stand-in for WindowInsetsCompat.Impl. */
    public static class Impl {
        private final WindowInsets insets;

        Impl(WindowInsets insets) {
            this.insets = insets;
        }

        /** Insets of the given type mask (1 status bars, 2 navigation bars, 4 caption bar, ...). */
        public EdgeInsets f(int typeMask) {
            if (insets == null) {
                return EdgeInsets.NONE;
            }
            Insets value = insets.getInsets(typeMask);
            return EdgeInsets.of(value.left, value.top, value.right, value.bottom);
        }

        /** The system-window insets. */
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
    }
}

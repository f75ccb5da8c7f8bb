package androidx.core.view;

import android.view.WindowInsets;
import graphics.EdgeInsets;

/**
 * Stand-in for androidx.core.view.WindowInsetsCompat (obfuscated name as the app calls it) over the platform
 * WindowInsets: a() bottom, b() left, c() right, d() top system-window insets; a is the implementation.
 */
public class s2_2 {
    final WindowInsets insets;
    public final o2_2 a;

    public s2_2(WindowInsets insets) {
        this.insets = insets;
        this.a = new o2_2(insets);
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

    /** getInsets: the insets of the given type mask. */
    public EdgeInsets getInsets(int typeMask) {
        return a.f(typeMask);
    }
}

package insets;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.s2_2;

import graphics.EdgeInsets;

/**
 * R8-merged window insets listener. Kind 10 (the web container's root): the system bars' insets become the view's
 * padding, so the content stays clear of the status and navigation bars.
 */
public final class WindowInsetsHandler implements OnApplyWindowInsetsListener {
    public final int kind;

    public WindowInsetsHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public s2_2 onApplyWindowInsets(View view, s2_2 insets) {
        EdgeInsets bars = insets.a.f(7);
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}

package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.view.s2_2;

/**
 * Stand-in for androidx.coordinatorlayout.widget.CoordinatorLayout: a frame layout (no behaviours); n its last window
 * insets, o whether it draws the status bar background.
 */
public class CoordinatorLayout extends FrameLayout {
    public s2_2 n;
    public boolean o;

    public CoordinatorLayout(Context context) {
        super(context);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

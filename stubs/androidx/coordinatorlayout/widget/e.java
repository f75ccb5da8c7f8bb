package androidx.coordinatorlayout.widget;

import android.widget.FrameLayout;

/** Stand-in for CoordinatorLayout.LayoutParams (obfuscated name as the app calls it): a is the child's behavior. */
public class e extends FrameLayout.LayoutParams {
    public Object a;

    public e(int width, int height) {
        super(width, height);
    }
}

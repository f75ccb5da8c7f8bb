package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for androidx.drawerlayout.widget.DrawerLayout: a frame layout whose children with a horizontal gravity
 * are drawers; a drawer is shown or hidden by its visibility.
 */
public class DrawerLayout extends FrameLayout {
    private int scrimColor = 0x99000000;

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrimColor(int color) {
        scrimColor = color;
        invalidate();
    }

    /** isDrawerView: a child laid out at the start or end edge. */
    public static boolean k(View child) {
        if (!(child.getLayoutParams() instanceof FrameLayout.LayoutParams)) {
            return false;
        }
        int gravity = Gravity.getAbsoluteGravity(((FrameLayout.LayoutParams) child.getLayoutParams()).gravity,
                child.getLayoutDirection());
        return (gravity & (Gravity.LEFT | Gravity.RIGHT)) != 0;
    }

    /** getDrawerLockMode (0 unlocked: no drawer is locked here). */
    public int g(View drawer) {
        return 0;
    }

    /** closeDrawer. */
    public void b(View drawer, boolean animate) {
        drawer.setVisibility(View.GONE);
    }
}

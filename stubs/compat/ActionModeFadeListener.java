package compat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** Stand-in for AppCompat's action-mode fade-out listener (R8-merged): hides the bar when the fade ends. */
public final class ActionModeFadeListener extends AnimatorListenerAdapter {
    public final Object owner;
    public final int kind;

    public ActionModeFadeListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * Only hides the bar and drops fadeAnim, and kind is never read; AppCompat's end-of-fade
     * listener also dismisses the popup, kills the mode view and requests insets again.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        if (owner instanceof app.data.DataHelper && ((app.data.DataHelper) owner).secondary instanceof CompatDelegate) {
            CompatDelegate delegate = (CompatDelegate) ((app.data.DataHelper) owner).secondary;
            if (delegate.actionModeView != null) {
                delegate.actionModeView.setVisibility(View.GONE);
            }
            delegate.fadeAnim = null;
        }
    }
}

package androidx.core.view;

import android.animation.Animator;
import android.view.View;
import android.view.ViewPropertyAnimator;

/** Stand-in for androidx.core.view.ViewPropertyAnimatorCompat (obfuscated name as the app calls it) over the platform animator. */
public final class t1_2 {
    private final ViewPropertyAnimator animator;

    public t1_2(View view) {
        this.animator = view.animate();
    }

    /** alpha. */
    public t1_2 a(float value) {
        animator.alpha(value);
        return this;
    }

    /** cancel. */
    public void b() {
        animator.cancel();
    }

    /** setListener: a platform animator listener is told; other listener types are not. */
    public t1_2 d(Object listener) {
        animator.setListener(listener instanceof Animator.AnimatorListener ? (Animator.AnimatorListener) listener : null);
        return this;
    }
}

/*
 * Listens to the removal animation of one chat list item and reports its end back to the item
 * animator. When the animation ends it detaches itself and restores full opacity so the view is
 * not left faded for later reuse. It then marks the holder finished, drops it from the running
 * remove set and asks the animator to check whether all animations are done.
 */
package app.chat2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

public final class RemoveAnimatorListener extends AnimatorListenerAdapter {
    public final ChatItemAnimator itemAnimator;
    public final RecyclerView.ViewHolder holder;
    public final ViewPropertyAnimator animator;
    public final View itemView;

    public RemoveAnimatorListener(View view, ViewPropertyAnimator viewPropertyAnimator, RecyclerView.ViewHolder viewHolder, ChatItemAnimator itemAnimator) {
        this.itemAnimator = itemAnimator;
        this.holder = viewHolder;
        this.animator = viewPropertyAnimator;
        this.itemView = view;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        this.itemAnimator.getClass();
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        this.animator.setListener(null);
        // Opacity is reset on every end, including after a cancel, because Android calls
        // onAnimationEnd after onAnimationCancel.
        this.itemView.setAlpha(1.0f);
        ChatItemAnimator itemAnimator = this.itemAnimator;
        RecyclerView.ViewHolder viewHolder = this.holder;
        itemAnimator.finishAnimation(viewHolder);
        // The holder leaves removeAnimations before notifyIfFinished runs, so that check no longer
        // counts it.
        itemAnimator.removeAnimations.remove(viewHolder);
        itemAnimator.notifyIfFinished();
    }
}

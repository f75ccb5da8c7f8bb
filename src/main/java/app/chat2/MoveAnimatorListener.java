/*
 * Listens to the translation animation that slides one chat list item to its new position, and
 * reports its end back to the item animator. A cancel resets only the axes that were moving, so an
 * interrupted move leaves the view at its layout position. The end callback detaches the listener,
 * marks the holder finished, removes it from the running move set and asks the animator to check
 * whether everything is done.
 */
package app.chat2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

public final class MoveAnimatorListener extends AnimatorListenerAdapter {
    public final ChatItemAnimator itemAnimator;
    public final RecyclerView.ViewHolder holder;
    /**
     * Offsets of the move; a zero value means that axis was not animated, which onAnimationCancel
     * relies on.
     */
    public final int deltaX;
    public final View itemView;
    public final int deltaY;
    public final ViewPropertyAnimator animator;

    public MoveAnimatorListener(ChatItemAnimator itemAnimator, RecyclerView.ViewHolder viewHolder, int deltaX, View view, int deltaY, ViewPropertyAnimator viewPropertyAnimator) {
        this.itemAnimator = itemAnimator;
        this.holder = viewHolder;
        this.deltaX = deltaX;
        this.itemView = view;
        this.deltaY = deltaY;
        this.animator = viewPropertyAnimator;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        this.itemAnimator.getClass();
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        int deltaX = this.deltaX;
        View view = this.itemView;
        // Example: a move with deltaX 0 and deltaY 40 resets only translationY and leaves any
        // horizontal translation untouched.
        if (deltaX != 0) {
            view.setTranslationX(0.0f);
        }
        if (this.deltaY != 0) {
            view.setTranslationY(0.0f);
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Clearing the listener stops this callback from firing for later animations run through
        // the same view's property animator; a cancel also reaches here afterwards.
        this.animator.setListener(null);
        ChatItemAnimator itemAnimator = this.itemAnimator;
        RecyclerView.ViewHolder viewHolder = this.holder;
        itemAnimator.finishAnimation(viewHolder);
        itemAnimator.moveAnimations.remove(viewHolder);
        itemAnimator.notifyIfFinished();
    }
}

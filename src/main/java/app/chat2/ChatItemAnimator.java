package app.chat2;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;

/**
 * The chat list's item animator: fades added rows in (PendingAnimationRunner, once the moves and removals ran), moves
 * rows to their new place and fades removed rows out; a row changed in place moves like any other. It queues the holders
 * the list gives it (a move or change as a {@link ChangeInfo}: the holder from left, top to right, bottom) and keeps the
 * holders whose animation runs; the listeners end each animation.
 */
public class ChatItemAnimator extends SimpleItemAnimator {
    public long addDuration = 120L;
    private final long removeDuration = 120L;
    private final long moveDuration = 250L;
    public final ArrayList<RecyclerView.ViewHolder> addAnimations = new ArrayList<>();
    public final ArrayList<RecyclerView.ViewHolder> moveAnimations = new ArrayList<>();
    public final ArrayList<RecyclerView.ViewHolder> removeAnimations = new ArrayList<>();
    public final ArrayList<ArrayList<RecyclerView.ViewHolder>> additionsList = new ArrayList<>();
    private final ArrayList<RecyclerView.ViewHolder> pendingAdditions = new ArrayList<>();
    private final ArrayList<RecyclerView.ViewHolder> pendingRemovals = new ArrayList<>();
    private final ArrayList<ChangeInfo> pendingMoves = new ArrayList<>();
    private Runnable finishedListener;

    public void setFinishedListener(Runnable finishedListener) {
        this.finishedListener = finishedListener;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        holder.itemView.setAlpha(0f);
        pendingAdditions.add(holder);
        return true;
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        pendingRemovals.add(holder);
        return true;
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        fromX += (int) view.getTranslationX();
        fromY += (int) view.getTranslationY();
        endAnimation(holder);
        if (fromX == toX && fromY == toY) {
            finishAnimation(holder);
            return false;
        }
        view.setTranslationX(fromX - toX);
        view.setTranslationY(fromY - toY);
        ChangeInfo move = new ChangeInfo();
        move.holder = holder;
        move.left = fromX;
        move.top = fromY;
        move.right = toX;
        move.bottom = toY;
        pendingMoves.add(move);
        return true;
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromLeft,
            int fromTop, int toLeft, int toTop) {
        if (oldHolder != newHolder) {
            endAnimation(oldHolder);
            finishAnimation(oldHolder);
        }
        return animateMove(newHolder, fromLeft, fromTop, toLeft, toTop);
    }

    @Override
    public void runPendingAnimations() {
        boolean removals = !pendingRemovals.isEmpty();
        boolean moves = !pendingMoves.isEmpty();
        for (RecyclerView.ViewHolder holder : pendingRemovals) {
            View view = holder.itemView;
            ViewPropertyAnimator animation = view.animate();
            removeAnimations.add(holder);
            animation.setDuration(removeDuration).alpha(0f)
                    .setListener(new RemoveAnimatorListener(view, animation, holder, this)).start();
        }
        pendingRemovals.clear();
        for (ChangeInfo move : pendingMoves) {
            View view = move.holder.itemView;
            int deltaX = move.right - move.left;
            int deltaY = move.bottom - move.top;
            ViewPropertyAnimator animation = view.animate();
            if (deltaX != 0) {
                animation.translationX(0f);
            }
            if (deltaY != 0) {
                animation.translationY(0f);
            }
            moveAnimations.add(move.holder);
            animation.setDuration(moveDuration)
                    .setListener(new MoveAnimatorListener(this, move.holder, deltaX, view, deltaY, animation)).start();
        }
        pendingMoves.clear();
        if (!pendingAdditions.isEmpty()) {
            ArrayList<RecyclerView.ViewHolder> additions = new ArrayList<>(pendingAdditions);
            additionsList.add(additions);
            pendingAdditions.clear();
            PendingAnimationRunner adder = new PendingAnimationRunner(this, additions);
            long delay = Math.max(removals ? removeDuration : 0L, moves ? moveDuration : 0L);
            if (delay > 0L) {
                additions.get(0).itemView.postOnAnimationDelayed(adder, delay);
            } else {
                adder.run();
            }
        }
    }

    /** Ends the holder's animation, running or queued: the row shows at its place, fully visible. */
    @Override
    public void endAnimation(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        view.animate().cancel();
        for (int i = pendingMoves.size() - 1; i >= 0; i--) {
            if (pendingMoves.get(i).holder == holder) {
                view.setTranslationX(0f);
                view.setTranslationY(0f);
                pendingMoves.remove(i);
                finishAnimation(holder);
            }
        }
        if (pendingRemovals.remove(holder)) {
            finishAnimation(holder);
        }
        boolean added = pendingAdditions.remove(holder);
        for (int i = additionsList.size() - 1; i >= 0; i--) {
            ArrayList<RecyclerView.ViewHolder> additions = additionsList.get(i);
            if (additions.remove(holder)) {
                added = true;
                if (additions.isEmpty()) {
                    additionsList.remove(i);
                }
            }
        }
        if (added) {
            view.setAlpha(1f);
            finishAnimation(holder);
        }
        notifyIfFinished();
    }

    @Override
    public void endAnimations() {
        ArrayList<RecyclerView.ViewHolder> all = new ArrayList<>(pendingAdditions);
        all.addAll(pendingRemovals);
        for (ChangeInfo move : pendingMoves) {
            all.add(move.holder);
        }
        for (ArrayList<RecyclerView.ViewHolder> additions : additionsList) {
            all.addAll(additions);
        }
        all.addAll(addAnimations);
        all.addAll(moveAnimations);
        all.addAll(removeAnimations);
        for (RecyclerView.ViewHolder holder : all) {
            endAnimation(holder);
        }
    }

    /** The holder's animation ended. */
    public void finishAnimation(RecyclerView.ViewHolder holder) {
        dispatchAnimationFinished(holder);
    }

    @Override
    public boolean isRunning() {
        return !pendingAdditions.isEmpty() || !pendingRemovals.isEmpty() || !pendingMoves.isEmpty()
                || !addAnimations.isEmpty() || !moveAnimations.isEmpty() || !removeAnimations.isEmpty()
                || !additionsList.isEmpty();
    }

    /** Tells the listener once no animation runs any more. */
    public void notifyIfFinished() {
        if (!isRunning() && finishedListener != null) {
            finishedListener.run();
        }
    }
}

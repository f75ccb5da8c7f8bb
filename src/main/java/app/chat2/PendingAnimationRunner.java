/*
 * Starts the queued fade-in animations for one batch of added chat items. Each holder is first put
 * in the animator's running add set, then its alpha is animated to 1 over addDuration. An
 * AddAnimatorListener removes the holder from that set again when the fade ends. Afterwards the
 * batch is emptied and removed from additionsList.
 */
package app.chat2;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

public final class PendingAnimationRunner implements Runnable {
    public final ChatItemAnimator itemAnimator;
    public final ArrayList pendingHolders;

    public PendingAnimationRunner(ChatItemAnimator itemAnimator, ArrayList holders) {
        this.itemAnimator = itemAnimator;
        this.pendingHolders = holders;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ArrayList holders = this.pendingHolders;
        Iterator it = holders.iterator();
        while (it.hasNext()) {
            RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) it.next();
            ChatItemAnimator itemAnimator = this.itemAnimator;
            itemAnimator.getClass();
            View view = viewHolder.itemView;
            ViewPropertyAnimator animate = view.animate();
            // Adding the holder before start keeps it counted as running for the whole fade.
            itemAnimator.addAnimations.add(viewHolder);
            animate.alpha(1.0f).setDuration(itemAnimator.addDuration).setListener(new AddAnimatorListener(view, animate, viewHolder, itemAnimator)).start();
        }
        holders.clear();
        this.itemAnimator.additionsList.remove(holders);
    }
}

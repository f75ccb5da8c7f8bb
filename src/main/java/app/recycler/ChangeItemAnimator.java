/*
 * Holds RecyclerView change-animation state: running and pending change lists and a 250 ms default
 * duration; both dispatch methods do nothing.
 */
package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** Item animator state for change animations (plain). */
public class ChangeItemAnimator {
    public final ArrayList changeAnimations = new ArrayList();
    public final ArrayList pendingChangeLists = new ArrayList();
    public long changeDuration = 250L;

    public void dispatchChangeDone(RecyclerView.ViewHolder holder) {
    }

    public void dispatchIfFinished() {
    }
}

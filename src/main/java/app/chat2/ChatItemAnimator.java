package app.chat2;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** Fades added rows of the chat list in, moves and removes rows; keeps the holders whose animation runs. */
public class ChatItemAnimator {
    public long addDuration = 120L;
    public final ArrayList<RecyclerView.ViewHolder> addAnimations = new ArrayList<>();
    public final ArrayList<RecyclerView.ViewHolder> moveAnimations = new ArrayList<>();
    public final ArrayList<RecyclerView.ViewHolder> removeAnimations = new ArrayList<>();
    public final ArrayList<ArrayList<RecyclerView.ViewHolder>> additionsList = new ArrayList<>();
    private Runnable finishedListener;

    public void setFinishedListener(Runnable finishedListener) {
        this.finishedListener = finishedListener;
    }

    /** The holder's animation ended. */
    public void finishAnimation(RecyclerView.ViewHolder holder) {
    }

    public boolean isRunning() {
        return !addAnimations.isEmpty() || !moveAnimations.isEmpty() || !removeAnimations.isEmpty()
                || !additionsList.isEmpty();
    }

    /** Tells the listener once no animation runs any more. */
    public void notifyIfFinished() {
        if (!isRunning() && finishedListener != null) {
            finishedListener.run();
        }
    }
}

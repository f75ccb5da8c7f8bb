package app.chat.action2;

/** A sync step whose end the listener hears (the me tab's user info sync). */
public class SyncTask {
    public final Listener listener;

    public SyncTask(Listener listener) {
        this.listener = listener;
    }

    /** Hears that the task is done. */
    public interface Listener {
        void onSynced(SyncTask task);
    }
}

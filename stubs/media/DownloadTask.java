package media;

/** Stand-in for the player's time-sync loadable that ChatHelper reports to: refreshes its holder or goes on. */
public class DownloadTask {
    public final Holder holder;

    public DownloadTask(Holder holder) {
        this.holder = holder;
    }

    public void onInitialized() {
    }

    /** What the loadable refreshes when the load fails. */
    public interface Holder {
        void refresh(boolean force);
    }
}

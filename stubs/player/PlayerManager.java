package player;

import android.os.Handler;

/**
 * Stand-in for PictureSelector's ExoPlayer wrapper as its event listener reads it: the listeners and the position
 * reports of {@link app.player.PlayerProgressTracker}, and the running progress task.
 */
public class PlayerManager extends app.player.PlayerProgressTracker {
    /** The repeating progress report, while one runs. */
    public Object progressTask;

    public void stopProgress() {
        if (progressTask instanceof Runnable) {
            ((Handler) handler).removeCallbacks((Runnable) progressTask);
        }
        progressTask = null;
    }
}

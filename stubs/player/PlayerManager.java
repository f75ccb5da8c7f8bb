package player;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for PictureSelector's ExoPlayer wrapper as its event listener reads it: listeners and progress task. */
public class PlayerManager {
    public final Object listeners = new CopyOnWriteArrayList<Object>();
    public final Object handler = new Handler(Looper.getMainLooper());
    /** The repeating progress report, while one runs. */
    public Object progressTask;

    public void stopProgress() {
        if (progressTask instanceof Runnable) {
            ((Handler) handler).removeCallbacks((Runnable) progressTask);
        }
        progressTask = null;
    }
}

package app.player;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Reports the player position to its listeners every 300 ms while not paused (the player wrapper,
 * {@link player.PlayerManager}, is one).
 */
public class PlayerProgressTracker {
    public boolean paused;
    public final Object listeners = new CopyOnWriteArrayList<Object>();
    public final Object handler = new Handler(Looper.getMainLooper());
}

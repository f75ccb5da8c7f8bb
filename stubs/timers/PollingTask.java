package timers;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/** Stand-in for a polling timer task (tick counter, items, the timer that runs it). */
public final class PollingTask extends TimerTask {
    public final int[] ticks;
    public final ArrayList<?> items;
    public final Timer[] timers;

    public PollingTask(int[] ticks, ArrayList<?> items, Timer[] timers) {
        this.ticks = ticks;
        this.items = items;
        this.timers = timers;
    }

    @Override
    public void run() {
        ticks[0]++;
        timers[0].cancel();
    }
}

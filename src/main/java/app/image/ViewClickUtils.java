/*
 * Guards views against repeated taps in two ways. setOnClick and setThrottledClickListener install
 * a listener that keeps its last accepted click time in a captured one-element array. handleClick
 * is meant to be called from an existing listener and keeps the time per view in a weak map.
 */
package app.image;

import android.os.SystemClock;
import android.view.View;

/** Click listeners that ignore repeated clicks within half a second. */
public final class ViewClickUtils {
    private static final long MIN_INTERVAL_MS = 500L;
    /**
     * Weak keys let views that are otherwise unreferenced be collected along with their entries.
     */
    private static final java.util.Map<View, Long> LAST_CLICKS = new java.util.WeakHashMap<>();

    private ViewClickUtils() {
    }

    public static void setOnClick(View view, View.OnClickListener listener) {
        if (view == null) {
            return;
        }
        // Starting at Long.MIN_VALUE / 2 lets the first click pass: now minus it is huge but
        // cannot overflow, whereas Long.MIN_VALUE itself would wrap negative and block the click.
        final long[] last = {Long.MIN_VALUE / 2};
        view.setOnClickListener(v -> {
            long now = SystemClock.elapsedRealtime();
            // Ignored clicks do not reset the window, which counts from the last accepted click:
            // taps at 0, 300 and 600 ms run at 0 and 600.
            if (now - last[0] < MIN_INTERVAL_MS) {
                return;
            }
            last[0] = now;
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }

    /** Like setOnClick with its own interval; not throttled when {@code enabled} is false. */
    public static void setThrottledClickListener(View view, int intervalMs, boolean enabled, View.OnClickListener listener) {
        if (view == null) {
            return;
        }
        // When disabled, the listener is installed unwrapped, so every click reaches it.
        if (!enabled) {
            view.setOnClickListener(listener);
            return;
        }
        final long[] last = {Long.MIN_VALUE / 2};
        view.setOnClickListener(v -> {
            long now = SystemClock.elapsedRealtime();
            if (now - last[0] < intervalMs) {
                return;
            }
            last[0] = now;
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }

    /** Runs the listener for this click unless the view was clicked less than half a second ago. */
    public static void handleClick(View view, View.OnClickListener listener) {
        if (view == null || listener == null) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        Long last = LAST_CLICKS.get(view);
        if (last != null && now - last < MIN_INTERVAL_MS) {
            return;
        }
        // The time is recorded before the listener runs, so a click arriving while the listener
        // runs is also throttled.
        LAST_CLICKS.put(view, now);
        listener.onClick(view);
    }

    public static void bindClick(View view, View.OnClickListener listener) {
        setOnClick(view, listener);
    }
}

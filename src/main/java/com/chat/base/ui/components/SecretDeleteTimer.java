/*
 * Shows the whole seconds left, rounded up, and refreshes once a second through a posted runnable
 * until the count reaches zero.
 */
package com.chat.base.ui.components;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

/** Count-down of a burn-after-reading message: the seconds left from when it was viewed. */
public class SecretDeleteTimer extends TextView {
    public String clientMsgNo;
    private long endAt;
    private final Runnable tick = this::update;

    public SecretDeleteTimer(Context context) {
        this(context, null);
    }

    public SecretDeleteTimer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startTimer(int flameSecond, long viewedAt, String clientMsgNo) {
        this.clientMsgNo = clientMsgNo;
        long elapsed = Math.max(0, System.currentTimeMillis() - viewedAt);
        // Wall-clock time since viewing is subtracted from the burn period, and the end is fixed
        // on the uptime clock; e.g. 10 s burn viewed 3.5 s ago ends 6.5 s from now.
        endAt = SystemClock.uptimeMillis() + Math.max(0, flameSecond * 1000L - elapsed);
        // Dropping any pending tick first keeps a reused view from running two loops.
        removeCallbacks(tick);
        update();
    }

    private void update() {
        long left = Math.max(0, endAt - SystemClock.uptimeMillis());
        // Adding 999 rounds up: 6500 ms shows 7, 1 ms shows 1, and only 0 shows 0.
        setText(String.valueOf((left + 999) / 1000));
        if (left > 0) {
            postDelayed(tick, 1000);
        }
    }
}

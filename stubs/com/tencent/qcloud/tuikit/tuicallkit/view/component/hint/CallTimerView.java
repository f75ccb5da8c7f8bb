package com.tencent.qcloud.tuikit.tuicallkit.view.component.hint;

import android.content.Context;
import android.widget.TextView;

/** Stand-in for TUICallKit's call duration view: shows the elapsed seconds as mm:ss. */
public class CallTimerView extends TextView {
    public CallTimerView(Context context) {
        super(context);
    }

    /** Body of the timer tick: shows the duration in seconds. */
    public static void c(CallTimerView view, Integer seconds) {
        int total = seconds == null ? 0 : Math.max(0, seconds);
        view.setText(String.format(java.util.Locale.US, "%02d:%02d", total / 60, total % 60));
    }
}

package com.tencent.qcloud.tuikit.tuicallkit.view.component.hint;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/** Stand-in for TUICallKit's call hint text (plain: the call SDK is a host not present here). */
public class CallHintView extends TextView {
    public CallHintView(Context context) {
        super(context);
    }

    /** Body of the hint's delayed hide step. */
    public static void c(CallHintView view) {
        view.setVisibility(View.GONE);
    }
}

package com.tencent.qcloud.tuikit.tuicallkit.view.component.floatwindow;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for TUICallKit's floating call window (plain: the call SDK is a host not present here). */
public class FloatWindowView extends FrameLayout {
    public FloatWindowView(Context context) {
        super(context);
    }

    /** Body of the window's delayed refresh step. */
    public static void c(FloatWindowView view) {
    }
}

package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for Material's BottomSheetDialog (obfuscated name as the app calls it): f is its behavior, i its sheet,
 * m its edge-to-edge callback.
 */
public class g_2 extends Dialog {
    public BottomSheetBehavior f = new BottomSheetBehavior();
    public FrameLayout i;
    public f_2 m;

    public g_2(Context context) {
        super(context);
    }
}

package com.google.android.material.sidesheet;

import android.view.View;

import java.lang.ref.WeakReference;

/** Stand-in for Material's SideSheetBehavior (p: the sheet view, A: startSettling; names as the app calls them); plain. */
public class SideSheetBehavior {
    public WeakReference<View> p = new WeakReference<>(null);

    public void A(View child, int state, boolean isReleasingView) {
    }
}

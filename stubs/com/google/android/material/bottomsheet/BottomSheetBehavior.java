package com.google.android.material.bottomsheet;

import java.util.ArrayList;

/** Stand-in for Material's BottomSheetBehavior (X: the callbacks, L: setState; names as the app calls them). */
public class BottomSheetBehavior {
    public final ArrayList<Object> X = new ArrayList<>();
    private int state = 4;

    /** setState */
    public void L(int state) {
        this.state = state;
    }
}

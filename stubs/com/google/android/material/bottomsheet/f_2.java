package com.google.android.material.bottomsheet;

import android.view.View;
import android.view.Window;

import androidx.core.view.s2_2;

/** Stand-in for Material's BottomSheetDialog.EdgeToEdgeCallback (obfuscated name as the app calls it); plain. */
public class f_2 {
    private final View bottomSheet;
    private final s2_2 insets;

    public f_2(View bottomSheet, s2_2 insets) {
        this.bottomSheet = bottomSheet;
        this.insets = insets;
    }

    /** setWindow */
    public void e(Window window) {
    }
}

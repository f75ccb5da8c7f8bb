package com.google.android.material.internal;

import android.view.View;

import androidx.core.view.s2_2;

/** Stand-in for Material's ViewUtils.OnApplyWindowInsetsListener (obfuscated name as the app calls it). */
public interface k0_2 {
    s2_2 K(View view, s2_2 insets, l0_2 initialPadding);
}

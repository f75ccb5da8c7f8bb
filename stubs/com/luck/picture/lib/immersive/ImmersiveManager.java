package com.luck.picture.lib.immersive;

import android.view.View;

import androidx.core.view.s2_2;

/** Stand-in for PictureSelector's ImmersiveManager (obfuscated member names as the app calls them). */
public final class ImmersiveManager {
    private ImmersiveManager() {
    }

    /** Hands the navigation bar height of the insets to the listener and returns the insets. */
    public static s2_2 a(OnNavigationHeightListener listener, View view, s2_2 insets) {
        return insets;
    }

    /** Receives the navigation bar height. */
    public interface OnNavigationHeightListener {
        void onHeight(int height);
    }
}

package com.google.android.material.textfield;

/** Stand-in for a Material text-field callback interface (obfuscated name as the app calls it). */
public interface x_2 {
    boolean isHandled(int arg0, int arg1, int arg2, int arg3, int arg4);
}

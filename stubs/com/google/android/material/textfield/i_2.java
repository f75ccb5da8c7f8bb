package com.google.android.material.textfield;

/** Stand-in for Material's ClearTextEndIconDelegate (obfuscated name as the app calls it). */
public class i_2 extends n_2 {
}

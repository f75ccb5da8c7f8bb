package androidx.activity;

import android.app.Activity;

/** Stand-in for an androidx.activity window helper (obfuscated name as the app calls it); the platform window is kept as it is. */
public final class s_2 {
    private s_2() {
    }

    public static void a(Activity activity) {
    }
}

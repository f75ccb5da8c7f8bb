package androidx.camera.core;

import android.util.Log;

/** Stand-in for CameraX's Logger (obfuscated name as the app calls it). */
public final class a1_2 {
    private a1_2() {
    }

    /** Logger.d. */
    public static void a(String tag, String message) {
        Log.d(tag, message);
    }

    /** Logger.e. */
    public static void b(String tag, String message) {
        Log.e(tag, message);
    }

    /** Logger.e with a throwable. */
    public static void c(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    /** Logger.w. */
    public static void g(String tag, String message) {
        Log.w(tag, message);
    }

    /** Logger.w with a throwable. */
    public static void h(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}

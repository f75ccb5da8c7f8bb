package na;

import android.os.SystemClock;
import android.os.Trace;

/** Stand-in for ExoPlayer's TraceUtil and clock helpers (obfuscated name as the app calls it). */
public final class a_2 {
    /** Outer lock of the start timestamp. */
    public static final Object h = new Object();
    /** Inner lock of the start timestamp. */
    public static final Object i = new Object();
    /** Whether the start timestamp is set. */
    public static boolean j;
    /** The start timestamp (elapsed realtime, ms). */
    public static long k;

    private a_2() {
    }

    /** Elapsed realtime in ms. */
    public static long a() {
        return SystemClock.elapsedRealtime();
    }

    /** Begins a trace section. */
    public static void c(String sectionName) {
        Trace.beginSection(sectionName);
    }

    /** Log.w. */
    public static void R(String tag, String message) {
        android.util.Log.w(tag, message);
    }

    /** Ends the trace section. */
    public static void v() {
        Trace.endSection();
    }

    /** checkArgument. */
    public static void h(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /** checkArgument with a message (message first, as the app calls it). */
    public static void g(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    /** checkState. */
    public static void m(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /** checkNotNull. */
    public static <T> T l(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}

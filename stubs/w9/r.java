package w9;

import java.util.ArrayList;
import java.util.List;

import app.chat2.f0_2;

/**
 * Stand-in for ExoPlayer's RtspMediaPeriod (obfuscated name as the app calls it; plain): e the loader wrappers, h the
 * data channel factory, q whether a seek is pending, v whether it is prepared; the static accessors read its state.
 */
public final class r {
    public final List<Object> e = new ArrayList<>();
    public final List<Object> k = new ArrayList<>();
    public Object h;
    public boolean q;
    public boolean v;
    public f0_2 m = new f0_2(null);
    public long n = -9223372036854775807L;
    public long o = -9223372036854775807L;
    public long p = -9223372036854775807L;
    public boolean s;

    /** seekToUs(positionUs) (plain). */
    public void q(long positionUs) {
    }

    /** The pending seek position. */
    public static long a(r period) {
        return period.n;
    }

    /** Clears the pending seek flag. */
    public static void b(r period) {
        period.s = false;
    }

    /** The pending seek position after a reset. */
    public static long d(r period) {
        return period.p;
    }

    /** Clears the pending reset position. */
    public static void f(r period) {
        period.p = -9223372036854775807L;
    }

    /** The selected load infos. */
    public static List<Object> g(r period) {
        return period.k;
    }

    /** The listener of the source's timeline. */
    public static f0_2 h(r period) {
        return period.m;
    }

    /** Whether a seek is pending. */
    public static boolean i(r period) {
        return period.s;
    }

    /** The requested seek position. */
    public static long j(r period) {
        return period.o;
    }

    /** Clears the requested seek position. */
    public static void l(r period) {
        period.n = -9223372036854775807L;
        period.o = -9223372036854775807L;
    }
}

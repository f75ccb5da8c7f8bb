package androidx.camera.camera2.internal.compat.quirk;

import android.util.Range;

/** Stand-in for androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk: a is the fps range to use. */
public class AeFpsRangeLegacyQuirk {
    public final Range<Integer> a;

    public AeFpsRangeLegacyQuirk(Range<Integer> range) {
        this.a = range;
    }
}

package c9;

import android.util.SparseArray;

/** Stand-in for ExoPlayer's TsExtractor (obfuscated name as the app calls it): payload readers by PID. */
public final class c0_2 {
    /** Payload readers by PID. */
    public final SparseArray<Object> f = new SparseArray<>();
    /** Remaining PMTs. */
    public int l;
    /** Mode. */
    public int a_4;
}

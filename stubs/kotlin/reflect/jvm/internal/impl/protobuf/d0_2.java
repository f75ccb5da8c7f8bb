package kotlin.reflect.jvm.internal.impl.protobuf;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for kotlin-reflect's protobuf RopeByteString (obfuscated name as the app calls it): a balanced concat tree. */
public final class d0_2 extends d_2 {
    /** The minimum lengths of balanced ropes by depth (Fibonacci numbers). */
    public static final int[] h;

    static {
        List<Integer> lengths = new ArrayList<>();
        int f1 = 1;
        int f2 = 1;
        while (f2 > 0) {
            lengths.add(f2);
            int next = f1 + f2;
            f1 = f2;
            f2 = next;
        }
        lengths.add(Integer.MAX_VALUE);
        h = new int[lengths.size()];
        for (int i = 0; i < h.length; i++) {
            h[i] = lengths.get(i);
        }
    }

    /** Total length. */
    public final int b;
    public final d_2 c;
    public final d_2 d;

    public d0_2(d_2 left, d_2 right) {
        this.c = left;
        this.d = right;
        this.b = left.size() + right.size();
    }

    @Override
    public int size() {
        return b;
    }

    @Override
    public boolean o() {
        return false;
    }
}

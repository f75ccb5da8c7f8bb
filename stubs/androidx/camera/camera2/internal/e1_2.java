package androidx.camera.camera2.internal;

import java.util.BitSet;

/** Stand-in for an R8-merged holder under this obfuscated name: a set of enabled item indices. */
public final class e1_2 {
    public final int kind;
    private final BitSet enabled = new BitSet();

    public e1_2(int kind) {
        this.kind = kind;
    }

    /** Marks the item at the index enabled. */
    public void a(int index) {
        enabled.set(index);
    }
}

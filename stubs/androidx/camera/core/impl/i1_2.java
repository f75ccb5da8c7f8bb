package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Stand-in for an R8-merged class under this obfuscated name: CameraX's quirk list (c says whether a quirk is present:
 * none here) and kotlin's SpreadBuilder (a the collected items; a(item) adds one, b(array) adds each of an array).
 */
public class i1_2 {
    public final ArrayList<Object> a;

    public i1_2(int size) {
        this.a = new ArrayList<>(size);
    }

    public boolean c(Class<?> quirkClass) {
        return false;
    }

    /** add. */
    public void a(Object item) {
        a.add(item);
    }

    /** addSpread. */
    public void b(Object[] items) {
        if (items != null && items.length > 0) {
            a.ensureCapacity(a.size() + items.length);
            Collections.addAll(a, items);
        }
    }
}

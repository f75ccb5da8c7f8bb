package androidx.collection;

import java.util.HashMap;

/** Stand-in for androidx.collection.ArrayMap (obfuscated name as the app calls it). */
public class f_2 extends HashMap<Object, Object> {
    public f_2(int capacity) {
        super(Math.max(capacity, 0));
    }
}

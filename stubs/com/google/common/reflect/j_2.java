package com.google.common.reflect;

import java.lang.reflect.Type;

/** Stand-in for Guava's TypeResolver (obfuscated names as the app calls them); plain: types resolve to themselves. */
public final class j_2 {
    private final f_2 table;

    public j_2(f_2 table) {
        this.table = table;
    }

    /** resolveType */
    public Type b(Type type) {
        return type;
    }

    /** resolveTypes */
    public Type[] c(Type[] types) {
        return types;
    }
}

package kotlin.collections;

import java.util.Arrays;
import java.util.List;

/** Stand-in for an obfuscated kotlin.collections helper (ArraysKt.toList). */
public final class l_2 {
    private l_2() {
    }

    /** toList(array). */
    public static <T> List<T> T(T[] array) {
        return new java.util.ArrayList<>(Arrays.asList(array));
    }
}

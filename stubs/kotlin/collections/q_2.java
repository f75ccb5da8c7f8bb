package kotlin.collections;

import java.util.Arrays;
import java.util.List;

/** Stand-in for an obfuscated kotlin.collections helper (ArraysKt.asList). */
public final class q_2 {
    private q_2() {
    }

    /** asList(array). */
    public static <T> List<T> y(T[] array) {
        return Arrays.asList(array);
    }
}

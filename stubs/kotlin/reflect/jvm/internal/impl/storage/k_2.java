package kotlin.reflect.jvm.internal.impl.storage;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import kotlin.jvm.functions.Function1;

/** Stand-in for kotlin-reflect's LockBasedStorageManager (obfuscated name as the app calls it). */
public class k_2 {
    public final String debugText;

    public k_2(String debugText) {
        this.debugText = debugText;
    }

    /** createMemoizedFunction: a function that computes each argument's value once. */
    @SuppressWarnings("unchecked")
    public Object d(Object compute) {
        if (!(compute instanceof Function1)) {
            return compute;
        }
        Function1<Object, Object> function = (Function1<Object, Object>) compute;
        ConcurrentMap<Object, Object> cache = new ConcurrentHashMap<>();
        Object nullKey = new Object();
        return (Function1<Object, Object>) key -> cache.computeIfAbsent(key == null ? nullKey : key,
                k -> function.invoke(key));
    }
}

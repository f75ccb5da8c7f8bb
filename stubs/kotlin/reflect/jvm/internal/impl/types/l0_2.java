package kotlin.reflect.jvm.internal.impl.types;

import java.util.Map;

/** Stand-in for kotlin-reflect's TypeConstructorSubstitution over a map (obfuscated name as the app calls it). */
public class l0_2 {
    public final Map<?, ?> map;
    public final boolean approximateCapturedTypes;

    public l0_2(Map<?, ?> map, boolean approximateCapturedTypes) {
        this.map = map;
        this.approximateCapturedTypes = approximateCapturedTypes;
    }
}

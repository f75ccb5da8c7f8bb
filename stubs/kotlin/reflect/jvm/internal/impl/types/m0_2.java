package kotlin.reflect.jvm.internal.impl.types;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for kotlin-reflect's TypeConstructorSubstitution (obfuscated name as the app calls it; plain). */
public abstract class m0_2 {
    /** The companion: builds substitutions. */
    public static final m0_2 b = new m0_2() {
        @Override
        public o0_2 g(k0_2 key) {
            return null;
        }
    };

    /** get(key): the projection that replaces the constructor, or null. */
    public abstract o0_2 g(k0_2 key);

    /** create(typeConstructor, arguments): maps the constructor's parameters to the arguments. */
    public l0_2 f(k0_2 typeConstructor, List<?> arguments) {
        Map<Object, Object> map = new HashMap<>();
        return new l0_2(map, false);
    }
}

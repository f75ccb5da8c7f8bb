package captured;

import kotlin.reflect.jvm.internal.impl.types.k0_2;
import kotlin.reflect.jvm.internal.impl.types.o0_2;

/** Stand-in for kotlin-reflect's CapturedTypeConstructor: the captured type projection. */
public class CapturedTypeKey implements k0_2 {
    public final o0_2 projection;

    public CapturedTypeKey(o0_2 projection) {
        this.projection = projection;
    }
}

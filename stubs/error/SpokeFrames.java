package error;

import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;
import kotlin.reflect.jvm.internal.impl.types.k0_2;

/** Stand-in for kotlin-reflect's ErrorTypeConstructor (R8-renamed as the app names it): kind and debug text. */
public class SpokeFrames implements k0_2 {
    public final ErrorTypeKind kind;
    public final String debugText;

    public SpokeFrames(ErrorTypeKind kind, String... formatParams) {
        this.kind = kind;
        this.debugText = String.format(kind.debugMessage, (Object[]) formatParams);
    }

    @Override
    public String toString() {
        return debugText;
    }
}

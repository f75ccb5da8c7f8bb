package error;

import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;
import kotlin.reflect.jvm.internal.impl.types.k0_2;

import java.util.List;

/** Stand-in for kotlin-reflect's ErrorType: constructor, member scope, kind and arguments of an error type (plain). */
public class ErrorType {
    public final k0_2 constructor;
    public final ErrorScope memberScope;
    public final ErrorTypeKind kind;
    public final List<?> arguments;
    public final boolean isMarkedNullable;
    public final String[] formatParams;

    public ErrorType(k0_2 constructor, ErrorScope memberScope, ErrorTypeKind kind, List<?> arguments,
                     boolean isMarkedNullable, String... formatParams) {
        this.constructor = constructor;
        this.memberScope = memberScope;
        this.kind = kind;
        this.arguments = arguments;
        this.isMarkedNullable = isMarkedNullable;
        this.formatParams = formatParams;
    }
}

package header;

import kotlin.reflect.jvm.internal.impl.load.kotlin.q_2;

/**
 * Stand-in for kotlin-reflect's Kotlin header annotation visitors (kind 0: @Metadata, 1: the old header
 * annotations) filling a {@link ClassHeaderBuilder} (plain: the visits keep q_2's empty defaults).
 */
public final class HeaderVisitor implements q_2 {
    public final ClassHeaderBuilder builder;
    public final int kind;

    public HeaderVisitor(ClassHeaderBuilder builder, int kind) {
        this.builder = builder;
        this.kind = kind;
    }
}

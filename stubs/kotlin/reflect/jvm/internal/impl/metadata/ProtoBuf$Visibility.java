package kotlin.reflect.jvm.internal.impl.metadata;

import kotlin.reflect.jvm.internal.impl.protobuf.q_2;

/** Stand-in for kotlin-reflect's ProtoBuf.Visibility as Java callers name it (top-level ProtoBuf$Visibility). */
public enum ProtoBuf$Visibility implements q_2 {
    INTERNAL(0), PRIVATE(1), PROTECTED(2), PUBLIC(3), PRIVATE_TO_THIS(4), LOCAL(5);

    private final int number;

    ProtoBuf$Visibility(int number) {
        this.number = number;
    }

    @Override
    public int getNumber() {
        return number;
    }

    public static ProtoBuf$Visibility valueOf(int number) {
        for (ProtoBuf$Visibility visibility : values()) {
            if (visibility.number == number) {
                return visibility;
            }
        }
        return null;
    }
}

package kotlin.reflect.jvm.internal.impl.metadata;

import kotlin.reflect.jvm.internal.impl.protobuf.q_2;

/** Stand-in for kotlin-reflect's ProtoBuf.Modality as Java callers name it (top-level ProtoBuf$Modality). */
public enum ProtoBuf$Modality implements q_2 {
    FINAL(0), OPEN(1), ABSTRACT(2), SEALED(3);

    private final int number;

    ProtoBuf$Modality(int number) {
        this.number = number;
    }

    @Override
    public int getNumber() {
        return number;
    }

    public static ProtoBuf$Modality valueOf(int number) {
        for (ProtoBuf$Modality modality : values()) {
            if (modality.number == number) {
                return modality;
            }
        }
        return null;
    }
}

package kotlin.reflect.jvm.internal.impl.metadata;

import kotlin.reflect.jvm.internal.impl.protobuf.q_2;

/** Stand-in for kotlin-reflect's ProtoBuf metadata classes (the MemberKind enum as Kotlin callers name it). */
public final class ProtoBuf {
    private ProtoBuf() {
    }

    public enum MemberKind implements q_2 {
        DECLARATION(0), FAKE_OVERRIDE(1), DELEGATION(2), SYNTHESIZED(3);

        private final int number;

        MemberKind(int number) {
            this.number = number;
        }

        @Override
        public int getNumber() {
            return number;
        }

        public static MemberKind valueOf(int number) {
            for (MemberKind kind : values()) {
                if (kind.number == number) {
                    return kind;
                }
            }
            return null;
        }
    }
}

package kotlin.reflect.jvm.internal.impl.protobuf;

/** Stand-in for kotlin-reflect's protobuf Internal.EnumLiteMap (obfuscated name as the app calls it). */
public interface r {
    /** findValueByNumber. */
    q_2 l(int number);
}

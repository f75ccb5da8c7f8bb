package kotlin.reflect.jvm.internal.impl.protobuf;

/** Stand-in for kotlin-reflect's protobuf Internal.EnumLite (obfuscated name as the app calls it). */
public interface q_2 {
    int getNumber();
}

package kotlin.reflect.jvm.internal.impl.protobuf;

/** Stand-in for kotlin-reflect's protobuf ByteString (obfuscated name as the app calls it). */
public abstract class d_2 {
    public abstract int size();

    /** Whether this string is a leaf (not a rope of two strings). */
    public abstract boolean o();
}

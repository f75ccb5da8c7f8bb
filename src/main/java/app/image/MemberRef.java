package app.image;

/** A JVM member signature: a field or a method (see mg.FieldRef, mg.MethodRef). */
public abstract class MemberRef {
    /** A 16-bit sequence number brought into 0..65535 (the RTP reorder queue's use). */
    public static int wrap(int value) {
        return (value + 0x10000) % 0x10000;
    }
}

package kotlin.reflect.jvm.internal.impl.descriptors;

/** Stand-in for kotlin-reflect's CallableMemberDescriptor (obfuscated name as the app calls it; plain). */
public interface c_2 extends b_2 {
}

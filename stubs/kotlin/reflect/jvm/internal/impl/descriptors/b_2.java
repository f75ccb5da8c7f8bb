package kotlin.reflect.jvm.internal.impl.descriptors;

/** Stand-in for kotlin-reflect's CallableDescriptor (obfuscated name as the app calls it; plain). */
public interface b_2 extends k_2 {
}

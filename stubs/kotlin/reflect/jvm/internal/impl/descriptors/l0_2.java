package kotlin.reflect.jvm.internal.impl.descriptors;

/** Stand-in for kotlin-reflect's PropertyDescriptor (obfuscated name as the app calls it; plain). */
public interface l0_2 extends c_2 {
}

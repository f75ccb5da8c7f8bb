package kotlin.reflect.jvm.internal.impl.descriptors;

/** Stand-in for kotlin-reflect's PropertyAccessorDescriptor (obfuscated name as the app calls it; plain). */
public interface i0_2 extends s_2 {
}

package kotlin.reflect.jvm.internal.impl.descriptors;

/** Stand-in for kotlin-reflect's ClassOrPackageFragmentDescriptor (obfuscated name as the app calls it; plain). */
public interface f_2 extends k_2 {
}

package kotlin.reflect.jvm.internal.impl.descriptors;

/** Stand-in for kotlin-reflect's DeclarationDescriptorNonRoot (obfuscated name as the app calls it; plain). */
public interface k_2 extends j_2 {
}

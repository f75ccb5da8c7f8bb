package kotlin.reflect.jvm.internal.impl.descriptors;

/** Stand-in for kotlin-reflect's DeclarationDescriptorVisitor (obfuscated name as the app calls it; plain). */
public interface m0_2 {
}

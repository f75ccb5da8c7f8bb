package kotlin.reflect.jvm.internal.impl.descriptors;

/** Stand-in for kotlin-reflect's TypeAliasDescriptor (obfuscated name as the app calls it; plain). */
public interface p0_2 {
}

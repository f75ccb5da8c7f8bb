package kotlin.reflect.jvm.internal.impl.descriptors;

/** Stand-in for kotlin-reflect's PackageFragmentProvider (obfuscated name as the app calls it; plain). */
public interface f0_2 {
}

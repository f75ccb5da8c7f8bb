package kotlin.reflect.jvm.internal.impl.descriptors;

/** Stand-in for kotlin-reflect's PackageFragmentDescriptor (obfuscated name as the app calls it; plain). */
public interface b0_2 {
}

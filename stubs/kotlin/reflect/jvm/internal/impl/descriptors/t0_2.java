package kotlin.reflect.jvm.internal.impl.descriptors;

/** Stand-in for kotlin-reflect's ValueParameterDescriptor (obfuscated name as the app calls it; plain). */
public interface t0_2 {
}

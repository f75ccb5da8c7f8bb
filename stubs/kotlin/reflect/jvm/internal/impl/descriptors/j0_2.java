package kotlin.reflect.jvm.internal.impl.descriptors;

/** Stand-in for kotlin-reflect's SimpleFunctionDescriptor (obfuscated name as the app calls it; plain). */
public interface j0_2 extends s_2 {
}

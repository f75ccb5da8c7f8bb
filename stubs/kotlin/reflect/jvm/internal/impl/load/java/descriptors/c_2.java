package kotlin.reflect.jvm.internal.impl.load.java.descriptors;

/** Stand-in for kotlin-reflect's JavaClassDescriptor (obfuscated name as the app calls it; plain). */
public interface c_2 extends kotlin.reflect.jvm.internal.impl.descriptors.e {
}

package kotlin.reflect.jvm.internal.impl.load.java.descriptors;

/** Stand-in for kotlin-reflect's JavaCallableMemberDescriptor (obfuscated name as the app calls it; plain). */
public interface f_2 extends kotlin.reflect.jvm.internal.impl.descriptors.c_2 {
}

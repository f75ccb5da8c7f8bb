package kotlin.reflect.jvm.internal.impl.descriptors;

/** Stand-in for kotlin-reflect's ClassifierDescriptor as the app names it (obfuscated name; plain). */
public interface g_2 extends k_2 {
}

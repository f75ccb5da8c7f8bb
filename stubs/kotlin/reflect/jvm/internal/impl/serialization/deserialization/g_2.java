package kotlin.reflect.jvm.internal.impl.serialization.deserialization;

/** Stand-in for kotlin-reflect's ClassData (obfuscated name as the app calls it; plain). */
public class g_2 {
}

package kotlin.reflect.jvm.internal.impl.load.kotlin;

/** Stand-in for kotlin-reflect's DeserializedDescriptorResolver / class finder (obfuscated name as the app calls it; plain). */
public class i_2 {
    /** getComponents(). */
    public Object c() {
        return null;
    }

    /** resolveClass(kotlinClass): no deserialized classes here. */
    public kotlin.reflect.jvm.internal.impl.serialization.deserialization.g_2 f(Object kotlinClass) {
        return null;
    }
}

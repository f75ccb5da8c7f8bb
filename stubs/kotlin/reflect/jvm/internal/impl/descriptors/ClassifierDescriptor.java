package kotlin.reflect.jvm.internal.impl.descriptors;

/** Stand-in for kotlin-reflect's ClassifierDescriptor (plain). */
public interface ClassifierDescriptor {
    /** getOriginal(). */
    default Object a() {
        return this;
    }
}

package kotlin.reflect.jvm.internal.impl.descriptors;

/** Stand-in for kotlin-reflect's TypeParameterDescriptor (plain). */
public interface TypeParameterDescriptor extends ClassifierDescriptor {
    /** getTypeConstructor(). */
    default Object p() {
        return null;
    }

    /** getDefaultType(). */
    default Object m() {
        return null;
    }
}

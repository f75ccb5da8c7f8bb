package kotlin.reflect.jvm.internal.impl.types;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;

import java.util.Collection;
import java.util.Collections;

/** Stand-in for kotlin-reflect's TypeConstructor (plain). */
public interface TypeConstructor extends k0_2 {
    /** getDeclarationDescriptor(). */
    default ClassifierDescriptor a() {
        // Always null here; kotlin-reflect class constructors return their class descriptor.
        return null;
    }

    /** getSupertypes(). */
    default Collection<w> g() {
        return Collections.emptyList();
    }
}

package kotlin.reflect.jvm.internal.impl.descriptors;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;

import java.util.Collections;
import java.util.List;

/** Stand-in for kotlin-reflect's ClassDescriptor (obfuscated name as the app calls it; plain). */
public interface e extends ClassifierDescriptor, g_2 {
    /** getDeclaredTypeParameters(). */
    default List<TypeParameterDescriptor> n() {
        return Collections.emptyList();
    }

    /** getTypeConstructor(). */
    default TypeConstructor p() {
        return null;
    }

    /** getUnsubstitutedInnerClassesScope(). */
    default MemberScope C0() {
        return null;
    }

    /** getDefaultType(). */
    default kotlin.reflect.jvm.internal.impl.types.w m() {
        return null;
    }
}

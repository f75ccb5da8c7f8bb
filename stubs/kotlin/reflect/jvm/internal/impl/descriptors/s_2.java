/*
 * Every member is a default giving null, false or an empty list, whereas kotlin-reflect's
 * FunctionDescriptor leaves each one to the descriptor class that implements it.
 */
package kotlin.reflect.jvm.internal.impl.descriptors;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** Stand-in for kotlin-reflect's FunctionDescriptor (obfuscated name as the app calls it; plain). */
public interface s_2 extends c_2 {
    /** getAnnotations() as the renderer reads them. */
    default Object s0() {
        return null;
    }

    default Object getVisibility() {
        return null;
    }

    /** getOverriddenDescriptors(). */
    default Collection<? extends s_2> j() {
        return Collections.emptyList();
    }

    default boolean isOperator() {
        return false;
    }

    default boolean isInfix() {
        return false;
    }

    /** isTailrec(). */
    default boolean L() {
        return false;
    }

    default boolean isSuspend() {
        return false;
    }

    default boolean isInline() {
        return false;
    }

    /** isHiddenToOvercomeSignatureClash(). */
    default boolean z0() {
        return false;
    }

    /** isHiddenForResolutionEverywhereBesideSupercalls(). */
    default boolean F0() {
        return false;
    }

    default List<?> getTypeParameters() {
        return Collections.emptyList();
    }

    /** getValueParameters(). */
    default List<t0_2> V() {
        return Collections.emptyList();
    }

    /** hasSynthesizedParameterNames(). */
    default boolean y() {
        return false;
    }

    default kotlin.reflect.jvm.internal.impl.types.w getReturnType() {
        return null;
    }
}

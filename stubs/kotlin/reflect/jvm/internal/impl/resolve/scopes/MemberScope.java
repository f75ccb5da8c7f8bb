package kotlin.reflect.jvm.internal.impl.resolve.scopes;

import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;
import kotlin.reflect.jvm.internal.impl.name.g_2;

/** Stand-in for kotlin-reflect's MemberScope (plain). */
public interface MemberScope {
    /**
     * Always null here, unlike kotlin-reflect scopes, which look the name up.
     */
    default Object getClassifier(g_2 name, NoLookupLocation location) {
        return null;
    }
}

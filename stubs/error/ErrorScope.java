package error;

import functions.NameFilter;
import kotlin.reflect.jvm.internal.impl.descriptors.g_2;
import kotlin.reflect.jvm.internal.impl.descriptors.j_2;
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorScopeKind;
import lookup.LookupLocation;
import scopes.DescriptorKindFilter;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;

/** Stand-in for kotlin-reflect's ErrorScope: the empty member scope of an error type (plain). */
public class ErrorScope {
    public final ErrorScopeKind kind;
    public final String debugMessage;

    public ErrorScope(ErrorScopeKind kind, String... formatParams) {
        this.kind = kind;
        this.debugMessage = String.format(kind.debugMessage, (Object[]) formatParams);
    }

    public Set<?> getFunctionsFailing(Name name, NoLookupLocation location) {
        return Collections.emptySet();
    }

    public Set<?> getVariablesFailing(Name name, NoLookupLocation location) {
        return Collections.emptySet();
    }

    /**
     * Gives null in this stub; kotlin-reflect's ErrorScope returns an ErrorClassDescriptor whose
     * special name embeds the requested name.
     */
    public g_2 getContributedClassifier(Name name, LookupLocation location) {
        return null;
    }

    public Collection<j_2> getContributedDescriptors(DescriptorKindFilter kindFilter, NameFilter nameFilter) {
        return Collections.emptyList();
    }

    public Set<Name> getPropertyNames() {
        return Collections.emptySet();
    }

    public Set<Name> getFunctionNames() {
        return Collections.emptySet();
    }

    public Set<Name> getClassifierNames() {
        return Collections.emptySet();
    }

    public Collection<?> getPropertiesByName(Name name, NoLookupLocation location) {
        return Collections.emptySet();
    }

    public Collection<?> getFunctionsByName(Name name, LookupLocation location) {
        return Collections.emptySet();
    }

    @Override
    public String toString() {
        return "ErrorScope{" + debugMessage + '}';
    }
}

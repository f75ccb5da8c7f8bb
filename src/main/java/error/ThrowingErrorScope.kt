/*
 * Provides an ErrorScope in which every lookup fails. Lookups by name throw IllegalStateException
 * with the scope's debug message and the name appended. Listing descriptors throws with the debug
 * message alone, and the name-set getters throw with no message. getPropertiesByName and
 * getFunctionsByName route through the failing getters, so the IllegalStateException from those
 * getters is what callers see.
 */
package error

import androidx.core.util.Preconditions.zzc
import functions.NameFilter
import kotlin.reflect.jvm.internal.impl.descriptors.g_2
import kotlin.reflect.jvm.internal.impl.descriptors.j_2
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.error.ErrorScopeKind
import lookup.LookupLocation
import scopes.DescriptorKindFilter

/**
 * ErrorUtils.createScope builds this when throwExceptions is true; the kind and format parameters
 * pass to ErrorScope unchanged.
 */
class ThrowingErrorScope(kind: ErrorScopeKind, vararg formatParams: String) : ErrorScope(kind, *formatParams) {
    override fun getFunctionsFailing(name: Name, location: NoLookupLocation): Set<Nothing> {
        throw IllegalStateException(debugMessage + zzc.b("") + name)
    }

    override fun getVariablesFailing(name: Name, location: NoLookupLocation): Set<Nothing> {
        throw IllegalStateException(debugMessage + zzc.b("") + name)
    }

    override fun getContributedClassifier(name: Name, location: LookupLocation): g_2 {
        throw IllegalStateException(debugMessage + zzc.b("") + name)
    }

    override fun getContributedDescriptors(kindFilter: DescriptorKindFilter, nameFilter: NameFilter): Collection<j_2> {
        throw IllegalStateException(debugMessage)
    }

    override fun getPropertyNames(): Set<Name> {
        throw IllegalStateException()
    }

    override fun getFunctionNames(): Set<Name> {
        throw IllegalStateException()
    }

    override fun getClassifierNames(): Set<Name> {
        throw IllegalStateException()
    }

    override fun getPropertiesByName(name: Name, location: NoLookupLocation): Collection<Nothing> {
        getVariablesFailing(name, location)
        // Never reached, because getVariablesFailing always throws; the line only ends the body
        // for the Nothing-typed result.
        throw NullPointerException()
    }

    override fun getFunctionsByName(name: Name, location: LookupLocation): Collection<Nothing> {
        // The cast throws ClassCastException for any LookupLocation other than NoLookupLocation,
        // before the IllegalStateException path is reached.
        getFunctionsFailing(name, location as NoLookupLocation)
        throw NullPointerException()
    }

    override fun toString(): String {
        // Places the debug message after the zzc.b prefix and closes it with a brace.
        val sb: StringBuilder = StringBuilder(zzc.b(""))
        return sb.append(debugMessage).append('}').toString()
    }
}

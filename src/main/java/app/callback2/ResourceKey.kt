/*
 * Holds a name and two integer parts as an immutable value with its own text form.
 */
package app.callback2

import androidx.core.util.Preconditions

/**
 * Equality and hashCode come from the data class and compare all three properties.
 */
public data class ResourceKey(val name: String, val major: Int, val minor: Int) {
    override fun toString(): String {
        // Places name, major and minor after separate prefix pieces and closes the text with ')'.
        return Preconditions.zzc.b("") + name + Preconditions.zzc.b("") + major + Preconditions.zzc.b("") + minor + ')'
    }
}

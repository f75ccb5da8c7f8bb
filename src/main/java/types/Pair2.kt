/*
 * Holds two nullable values compared by value: equals matches both with ==, and hashCode is 31
 * times the first hash plus the second, null counting as 0, so equal pairs hash alike.
 */
package types

import androidx.core.util.Preconditions

class Pair2(@JvmField val first: Any?, @JvmField val second: Any?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Pair2) return false
        if (first != other.first) return false
        if (second != other.second) return false
        return true
    }

    override fun hashCode(): Int {
        var result = first?.hashCode() ?: 0
        result = 31 * result + (second?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return Preconditions.zzc.b("") + first + Preconditions.zzc.b("") + second + ')'
    }
}

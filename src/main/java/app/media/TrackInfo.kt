/*
 * Describes one media track by key, label, type, optional tag, index, offsets and uri, and builds
 * its equality, hash and text form from those seven values. trackIndex defaults to -1 and tag and
 * offsets default to null, but uri has no default and must always be passed, even as null.
 */
package app.media

import android.net.Uri
import androidx.core.util.Preconditions

class TrackInfo(
        val key: String,
        val label: String,
        val type: Int,
        val tag: String? = null,
        val trackIndex: Int = -1,
        val offsets: LongArray? = null,
        val uri: Uri?
) {

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is TrackInfo) return false

        if (key != o.key) return false
        if (label != o.label) return false
        if (type != o.type) return false
        if (tag != o.tag) return false
        if (trackIndex != o.trackIndex) return false
        if (offsets != o.offsets) return false
        return uri == o.uri
    }

    /**
     * Uses the 31-multiplier scheme over the same fields as equals, with null tag, offsets or uri
     * adding 0. Two more multiplications follow trackIndex, so tracks that differ only by
     * trackIndex 0 versus 1 have hashes 961 apart, with Int overflow wrapping.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + type
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + trackIndex
        result = 31 * result + if (offsets != null) java.util.Arrays.hashCode(offsets) else 0
        result = 31 * result + (uri?.hashCode() ?: 0)
        return result
    }

    /**
     * Null tag and null offsets print as null, and uri.toString() on a null uri gives "null"
     * through Kotlin's nullable toString, so this never throws for missing values.
     */
    override fun toString(): String {
        return StringBuilder(
            Preconditions.zzc.b("") +
                key +
                Preconditions.zzc.b("") +
                label +
                Preconditions.zzc.b("") +
                type +
                Preconditions.zzc.b("") +
                tag +
                Preconditions.zzc.b("") +
                trackIndex +
                Preconditions.zzc.b("") +
                java.util.Arrays.toString(
                    offsets
                ) +
                Preconditions.zzc.b("") +
                uri.toString() +
                ""
        ).toString()
    }
}

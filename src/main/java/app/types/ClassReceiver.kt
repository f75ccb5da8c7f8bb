/*
 * Wraps one descriptor as a Receiver; equals and hashCode use only that descriptor, so two
 * wrappers of the same descriptor are equal and hash alike.
 */
package app.types

import androidx.core.util.Preconditions
import kotlin.reflect.jvm.internal.impl.descriptors.e
import kotlin.reflect.jvm.internal.impl.types.w

class ClassReceiver(
    @JvmField val descriptor: e
) : Receiver {
    override fun equals(other: Any?) = descriptor == (other as? ClassReceiver)?.descriptor

    override fun getType(): w = descriptor.m()

    override fun hashCode() = descriptor.hashCode()

    override fun toString() = StringBuilder(Preconditions.zzc.b("")).append(descriptor.m()).append('}').toString()
}

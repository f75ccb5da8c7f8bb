/*
 * Holds a receiver type, a name and a descriptor built from either a class or a callable. The
 * constructor used fixes kind at 0 or 1, and toString later relies on kind to pick which cast to
 * apply to descriptor.
 */
package app.types

import androidx.camera.core.impl.l0_2
import androidx.core.util.Preconditions
import app.descriptors.OwnerDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.b_2
import kotlin.reflect.jvm.internal.impl.descriptors.e
import kotlin.reflect.jvm.internal.impl.descriptors.k_2
import kotlin.reflect.jvm.internal.impl.name.g_2
import kotlin.reflect.jvm.internal.impl.types.w

class ReceiverValue : l0_2, Receiver {
    @JvmField
    val kind: Int

    @JvmField
    val descriptor: k_2

    @JvmField
    val name: g_2

    constructor(callableDescriptor: b_2, receiverType: w, name: g_2) : super(receiverType) {
        this.kind = 1
        // The callable descriptor must also be an OwnerDescriptor, or this cast throws
        // ClassCastException.
        this.descriptor = callableDescriptor as OwnerDescriptor
        this.name = name
    }

    constructor(classDescriptor: e, receiverType: w, name: g_2) : super(receiverType) {
        this.kind = 0
        this.descriptor = classDescriptor
        this.name = name
    }

    fun getName() = name

    override fun toString() = when (kind) {
        0 -> "$type" + Preconditions.zzc.b("") + (descriptor as e) + ""
        else -> StringBuilder(Preconditions.zzc.b("")).append(descriptor as OwnerDescriptor).append("").toString()
    }
}

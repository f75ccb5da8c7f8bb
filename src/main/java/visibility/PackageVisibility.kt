/*
 * A visibility used through the shared INSTANCE, named "package" and not public API, with c()
 * mapping to b1_2.c. Comparing with a gives 0 only for this exact object, 1 for z0_2.c or a1_2.c,
 * and -1 for anything else.
 */
package visibility

import kotlin.reflect.jvm.internal.impl.descriptors.a1_2
import kotlin.reflect.jvm.internal.impl.descriptors.b1_2
import kotlin.reflect.jvm.internal.impl.descriptors.f1_2
import kotlin.reflect.jvm.internal.impl.descriptors.z0_2
import androidx.core.util.Preconditions

class PackageVisibility(name: String, isPublicApi: Boolean) : f1_2(name, isPublicApi) {
    override fun b(): String {
        return Preconditions.zzc.b("")
    }

    override fun c(): f1_2 {
        return b1_2.c
    }

    override fun a(visibility: f1_2): Int? {
        if (this === visibility) return 0

        return when {
            visibility === z0_2.c || visibility === a1_2.c -> 1
            else -> -1
        }
    }

    companion object {
        @JvmField
        val INSTANCE = PackageVisibility("package", false)
    }
}

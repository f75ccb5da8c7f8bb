/*
 * Maps only CapturedTypeKey keys, giving null for any other; when projection.c() is true the
 * result is a new out-variance f0_2 over projection.b(), otherwise the projection itself.
 */
package types

import captured.CapturedTypeKey
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.f0_2
import kotlin.reflect.jvm.internal.impl.types.k0_2
import kotlin.reflect.jvm.internal.impl.types.m0_2
import kotlin.reflect.jvm.internal.impl.types.o0_2

class CapturedSubstitution : m0_2() {
    override fun g(key: k0_2): o0_2? {
        if (key !is CapturedTypeKey) return null

        return when (key.projection.c()) {
            true -> f0_2(key.projection.b(), Variance.OUT_VARIANCE)
            else -> key.projection
        }
    }
}

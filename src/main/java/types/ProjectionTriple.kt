/*
 * Holds a nullable type parameter with its in and out projections as fixed fields.
 */
package types

import kotlin.reflect.jvm.internal.impl.descriptors.q0_2
import kotlin.reflect.jvm.internal.impl.types.w

class ProjectionTriple(
    @JvmField val typeParameter: q0_2?,
    @JvmField val inProjection: w,
    @JvmField val outProjection: w,
)

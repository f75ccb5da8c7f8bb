package error

import kotlin.reflect.jvm.internal.impl.descriptors.j_2

/** Stand-in for kotlin-reflect's ErrorModuleDescriptor: the module of error declarations (plain). */
object ErrorModuleDescriptor : j_2

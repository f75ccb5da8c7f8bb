package app.descriptors;

import kotlin.reflect.jvm.internal.impl.descriptors.k_2;

/** The callable a receiver belongs to, in kotlin-reflect's resolution (library internal; plain). */
public interface OwnerDescriptor extends k_2 {
}

package app.types;

import kotlin.reflect.jvm.internal.impl.types.w;

/** A receiver value of kotlin-reflect's resolution (library internal): it has a type. */
public interface Receiver {
    w getType();
}

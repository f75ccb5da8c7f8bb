package functions;

import kotlin.jvm.functions.Function2;

/** Stand-in for a suspend block with a receiver (R8-renamed). */
public interface BinaryFunction extends Function2<Object, Object, Object> {
}

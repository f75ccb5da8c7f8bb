/*
 * Serves as the abstract base of the app's Glide module, and its companion holds static helpers
 * for several unrelated jobs. The instance side has two empty hooks and one answer that depends
 * only on the runtime type. Of the companion helpers, getJvmName and getOriginalDescriptor both
 * start from mapToJavaDescriptor and then fall back to other lookups. The two resolver-context
 * helpers build a new context that shares the delegate's components. Other helpers close streams,
 * build futures and proxies, start suspend blocks, round floats and read a packet clock value. The
 * companion keeps no fields, so each helper works only from its arguments and the static tables it
 * reads.
 */
package app.app.utils

import android.content.Context
import androidx.core.util.Preconditions.zzc
import annotations.AnnotationList
import approximation.TypeApproximator
import builtins.BuiltInChecks
import builtins.CompanionMapping
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.chat.base.glide.decrypt.AppGlideModule
import descriptorutils.DescriptorChecks
import functions.BinaryFunction
import initializers.PairInitializer
import initializers.ValueInitializer
import java.io.Closeable
import java.io.Serializable
import java.lang.reflect.Proxy
import java.util.ArrayDeque
import kotlin.coroutines.Continuation
import kotlin.reflect.jvm.internal.impl.descriptors.c_2
import kotlin.reflect.jvm.internal.impl.descriptors.e
import kotlin.reflect.jvm.internal.impl.descriptors.f_2
import kotlin.reflect.jvm.internal.impl.descriptors.i0_2
import kotlin.reflect.jvm.internal.impl.descriptors.j0_2
import kotlin.reflect.jvm.internal.impl.descriptors.l0_2
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.i_2
import kotlin.reflect.jvm.internal.impl.descriptors.s_2
import kotlin.reflect.jvm.internal.impl.load.java.b0_2
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.d_2
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.checker.p_2
import kotlin.reflect.jvm.internal.impl.types.m0_2
import kotlin.reflect.jvm.internal.impl.types.o0_2
import kotlin.reflect.jvm.internal.impl.types.t0_2
import kotlin.reflect.jvm.internal.impl.types.v0_2
import kotlin.reflect.jvm.internal.impl.types.w
import kotlin.reflect.jvm.internal.impl.types.x0
import media.ParsableByteArray
import proxy.ProxyInvocationHandler
import resolution.ResolverComponents
import resolution.TypeParameterResolver
import resolver.ResolverContext
import signatures.SignatureHelper
import typeparams.ChildTypeParameterResolver

/**
 * Base class of the app's Glide module, also holding shared static helpers.
 */
abstract class CoreUtils {
    /**
     * Does nothing here, so a subclass that leaves it alone has no setup step.
     */
    open fun onInit() {
    }

    /**
     * Returns true unless this instance is the app's [AppGlideModule].
     */
    open fun isExcludedFromGlide(): Boolean {
        // Because the class is abstract, the result depends only on which concrete subclass runs:
        // the AppGlideModule subclass gets false, and any other subclass gets true.
        return this !is AppGlideModule
    }

    /**
     * Does nothing here; all three arguments may be null, and a subclass that configures Glide
     * must handle that itself.
     */
    open fun configureGlide(context: Context?, g: Glide?, registry: Registry?) {
    }

    companion object {
        /**
         * Builds a stack trace element whose class name ends with [suffix], taking file and line
         * from the top frame of [exception].
         */
        @JvmStatic
        fun buildStackTraceElement(suffix: String, exception: Exception): StackTraceElement {
            // Requires a non-empty stack trace; an exception whose trace was emptied makes index 0
            // throw ArrayIndexOutOfBoundsException.
            val find = exception.stackTrace[0]
            // The method name is left empty, while the file name and line number come straight
            // from the thrown site's top frame.
            return StackTraceElement(zzc.b("").plus(suffix), "", find.fileName, find.lineNumber)
        }

    /**
     * Widens an int array to a long array, returns a long array as is and anything else as null.
     */
    @JvmStatic
    fun toLongArray(serializable: Serializable?): LongArray? {
        // Each int is widened without loss of sign, so [1, -2] becomes [1L, -2L], and an empty
        // IntArray gives an empty LongArray.
        if (serializable is IntArray) {
            val intArray = serializable
            val length = intArray.size
            val longArray = LongArray(length)
            var i = 0
            while (i < length) {
                longArray[i] = intArray[i].toLong()
                i++
            }
            return longArray
        }
        if (serializable is LongArray) {
            // Returns the caller's LongArray instance itself, so later writes through either
            // reference are seen by both.
            return serializable
        }
        // Null input and any other Serializable, such as a String or a ShortArray, both come back
        // as null.
        return null
    }

    /**
     * Creates a child context for [value]; bit 2 of [mask] drops [key].
     */
    @JvmStatic
    fun createWrapper(delegate: ResolverContext, value: f_2, key: i_2?, mask: Int): ResolverContext {
            var typeParameterOwner = key
            // Tests the value 2 in mask: mask 2 or 3 drops key, while mask 0 or 1 keeps it.
            if ((mask and 2) != 0) {
                typeParameterOwner = null
            }
            // With LazyThreadSafetyMode.NONE the value is computed on first access without
            // locking, so the new context should be read from one thread.
            val lazy = lazy(
                LazyThreadSafetyMode.NONE,
                PairInitializer(1, delegate, value)
            )
            // With no key, the child reuses the delegate's type parameter resolver, so only
            // value's lazy part differs from the delegate.
            return ResolverContext(
                delegate.components as ResolverComponents,
                if (typeParameterOwner != null) ChildTypeParameterResolver(delegate, value, typeParameterOwner, 0) else delegate.typeParameterResolver as TypeParameterResolver,
                lazy
            )
        }

    /**
     * Returns a new context carrying [annotations] unless they are empty.
     */
    @JvmStatic
    fun filterIfNotEmpty(context: ResolverContext, annotations: AnnotationList): ResolverContext {
            var delegate: ResolverContext = context
            // Empty annotations return the very same context object, which avoids building a lazy
            // for nothing.
            if (!annotations.isEmpty()) {
                val lazy = lazy(
                    LazyThreadSafetyMode.NONE,
                    PairInitializer(2, delegate, annotations)
                )
                val nullable = delegate.components as ResolverComponents
                val nullable2 = delegate.typeParameterResolver as TypeParameterResolver
                // The new context keeps the delegate's components and type parameter resolver and
                // replaces only the lazy part, built from the annotations.
                delegate = ResolverContext(
                    nullable,
                    nullable2,
                    lazy
                )
            }
            return delegate
        }

    /**
     * Closes [closeable], ignoring checked exceptions but rethrowing runtime ones.
     */
    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        if (closeable != null) {
            // A null closeable is a no-op.
            try {
                closeable.close()
            } catch (e3: RuntimeException) {
                throw e3
            } catch (e2: Exception) {
            }
        }
    }

    /**
     * Creates a future completed through the completer handed to [resolver].
     */
    @JvmStatic
    fun toFuture(resolver: androidx.concurrent.futures.i_2): androidx.concurrent.futures.k_2<Any?> {
            val builder = androidx.concurrent.futures.h_2()
            // The builder gets its fields, including the future, before resolver.n is called, so
            // the builder already refers to the future when the resolver receives it.
            builder.c = androidx.concurrent.futures.l_2()
            val future = androidx.concurrent.futures.k_2<Any?>(builder)
            builder.b = future
            // The resolver's class is the default value of builder.a, and it is replaced only when
            // n returns something non-null.
            builder.a = resolver.javaClass
            try {
                val invoke = resolver.n(builder)
                if (invoke != null) {
                    builder.a = invoke
                }
            } catch (exception: Exception) {
                // An exception thrown from n does not reach the caller; it is passed into the
                // future and the future is still returned.
                future.b.i(exception)
            }
            return future
        }

    /**
     * Creates a proxy implementing the interface [c].
     */
    @JvmStatic
    fun createProxy(c: Class<*>, map: Map<*, *>?, list: List<*>): Any {
            // These two lazies use the default synchronized mode, so the invocation handler may
            // read them from any thread and each is computed at most once.
            val fromMap = lazy(ValueInitializer(map, 19))
            val fromClassAndMap = lazy(PairInitializer(16, c, map))
            val classLoader = c.classLoader
            val interfaces = arrayOf<Class<*>>(c)
            // Proxy.newProxyInstance requires c to be an interface visible from its own class
            // loader; otherwise it throws IllegalArgumentException.
            return Proxy.newProxyInstance(classLoader, interfaces, ProxyInvocationHandler(c, map, fromClassAndMap, fromMap, list)) as Any
        }

    /**
     * Returns the special JVM name of a built-in member, or null.
     */
    @JvmStatic
    fun getJvmName(descriptor: s_2): String? {
            var jvmName: String? = null
            // Descriptors that are not built in skip the whole lookup and return null.
            val originalDescriptor = if (BuiltInChecks.isBuiltIn(descriptor)) mapToJavaDescriptor(descriptor) else null
            if (originalDescriptor != null) {
                val propertyOrFunction = d_2.k(originalDescriptor)
                // A j0_2 gets its name from the table in load.java.e.a, keyed by d_2.g of the
                // matching built-in. An l0_2 gets its name from b0_2.i, keyed by its computed JVM
                // signature.
                if (propertyOrFunction is j0_2) {
                    BuiltInChecks.isBuiltIn(propertyOrFunction)
                    val builtin = d_2.b(d_2.k(propertyOrFunction), kotlin.reflect.jvm.internal.impl.load.java.a_2.e)
                    if (builtin != null) {
                        val name = (kotlin.reflect.jvm.internal.impl.load.java.e.a as Map<*, *>)[d_2.g(builtin)] as kotlin.reflect.jvm.internal.impl.name.g_2?
                        if (name != null) {
                            jvmName = name.b()
                        }
                    }
                } else if (propertyOrFunction is l0_2) {
                    kotlin.reflect.jvm.internal.impl.load.java.c_2.l
                    val signatureMap = b0_2.i
                    val signature = SignatureHelper.computeJvmSignature(propertyOrFunction)
                    // When no signature can be computed, the map is not consulted and the result
                    // stays null.
                    val name = if (signature == null) null else signatureMap[signature] as kotlin.reflect.jvm.internal.impl.name.g_2?
                    if (name != null) {
                        jvmName = name.b()
                    }
                }
            }
            return jvmName
        }

    /**
     * Returns true for companion objects whose class id is listed in [CompanionMapping].
     */
    @JvmStatic
    fun isBuiltinClassName(descriptor: e): Boolean {
            CompanionMapping.classIds
            // A descriptor that is not a companion object returns false without looking at the
            // class id list.
            if (DescriptorChecks.isCompanionObject(descriptor)) {
                val classIds = CompanionMapping.classIds
                val classId = d_2.f(descriptor)
                // The companion's class id, which may be null, is tested for membership in
                // CompanionMapping.classIds.
                if (kotlin.collections.p_2.I(classIds, classId?.e())) {
                    return true
                }
            }
            return false
        }

    @JvmStatic
    fun mapToJavaDescriptor(descriptor: c_2): c_2? {
        val contains = b0_2.j.contains(descriptor.getName())
        var mapped: c_2? = null
        // Returns null early unless the descriptor's own name is in b0_2.j or the name of
        // d_2.k(descriptor) is in load.java.e.d.
        if (!contains && !kotlin.reflect.jvm.internal.impl.load.java.e.d.contains(d_2.k(descriptor).getName())) {
            return null
        }
        // A j0_2 or i0_2 is searched with a_2.g and an l0_2 with a_2.h; any other kind of
        // descriptor passes the name check but still maps to null.
        if (descriptor !is j0_2 && descriptor !is i0_2) {
            if (descriptor is l0_2) {
                mapped = d_2.b(descriptor, kotlin.reflect.jvm.internal.impl.load.java.a_2.h)
            }
        } else {
            mapped = d_2.b(descriptor, kotlin.reflect.jvm.internal.impl.load.java.a_2.g)
        }
        return mapped
    }

    @JvmStatic
    fun getOriginalDescriptor(descriptor: c_2): c_2? {
        val mapToJavaDescriptor = mapToJavaDescriptor(descriptor)
        // The fallback below is tried only when the direct mapping finds nothing.
        if (mapToJavaDescriptor != null) {
            return mapToJavaDescriptor
        }
        kotlin.reflect.jvm.internal.impl.load.java.d_2.l
        val name = descriptor.getName()
        // Only names accepted by load.java.d_2.b are searched with a_2.i; all others give null.
        return if (kotlin.reflect.jvm.internal.impl.load.java.d_2.b(name)) {
            d_2.b(
                descriptor,
                kotlin.reflect.jvm.internal.impl.load.java.a_2.i
            )
        } else {
            null
        }
    }

    /**
     * Reads the 33-bit clock value from the packet at [position] when its id is
     * [expectedPacketId]; otherwise returns -9223372036854775807.
     */
    @JvmStatic
    fun parseTimestamp(buffer: ParsableByteArray, position: Int, expectedPacketId: Int): Long {
        // Reads start at the given position, and each read advances it, so the checks below
        // consume bytes in order and stop at the first failure.
        buffer.setPosition(position)
        // Five bytes are needed for the four-byte header plus the next byte; fewer bytes return
        // the sentinel.
        if (buffer.bytesLeft() < 5) {
            return -9223372036854775807L
        }
        val h = buffer.readInt()
        // A header with bit 0x800000 set is rejected before its id is looked at.
        if ((0x800000 and h) != 0) {
            return -9223372036854775807L
        }
        // The id is bits 8 to 20 of the header. For example, header 0x00010030 gives (0x00010000)
        // >> 8 = 256.
        if (((0x1fff00 and h) shr 8) != expectedPacketId) {
            return -9223372036854775807L
        }
        // The checks short-circuit in this order: flag 0x20 in the header, then a next byte of at
        // least 7, then at least seven bytes remaining, then flag 0x10 in the byte after that.
        // Each byte is read only if the earlier checks passed.
        if ((h and 0x20) != 0 && buffer.readUnsignedByte() >= 7 && buffer.bytesLeft() >= 7 && (buffer.readUnsignedByte() and 0x10) == 16) {
            val bytes = ByteArray(6)
            buffer.readBytes(0, 6, bytes)
            // Packs 8+8+8+8+1 bits into a 33-bit value. For example, bytes 00 00 00 01 80 give (1
            // << 1) | (0x80 >> 7) = 3. The sixth byte read into the array does not take part.
            return ((bytes[0].toLong() and 0xffL) shl 25) or ((bytes[1].toLong() and 0xffL) shl 17) or
                ((bytes[2].toLong() and 0xffL) shl 9) or ((bytes[3].toLong() and 0xffL) shl 1) or
                ((bytes[4].toLong() and 0xffL) shr 7)
        }
        return -9223372036854775807L
    }

    /**
     * Rounds a non-NaN float to the nearest int value.
     */
    @JvmStatic
    fun roundToInt(f: Float): Int {
            // NaN is rejected because Math.round would silently turn it into 0.
            if (java.lang.Float.isNaN(f)) {
                throw IllegalArgumentException(zzc.b(""))
            }
            // Math.round rounds halves upward, so 2.5f gives 3 and -2.5f gives -2. Infinities
            // clamp to Int.MAX_VALUE or Int.MIN_VALUE.
            return Math.round(f)
        }

    /**
     * Walks the superclasses of [superDescriptor] and, for the first one that is not a Java class
     * and reaches the type of [subDescriptor]'s container, returns whether it is not built in.
     */
    @JvmStatic
    fun isOverriddenIn(superDescriptor: e, subDescriptor: c_2): Boolean {
        val containingDeclaration = subDescriptor.h_3()
        // Throws ClassCastException when the sub descriptor's container is not a class descriptor
        // of type e.
        val baseType: w = (containingDeclaration as e).m()
        var classDescriptor: e? = DescriptorChecks.getSuperClassNotAny(superDescriptor)
        while (classDescriptor != null) {
            // Superclasses that are Java class descriptors are skipped without a search, and the
            // walk moves on to their own superclass.
            if (classDescriptor !is kotlin.reflect.jvm.internal.impl.load.java.descriptors.c_2) {
                val defaultType = classDescriptor.m()
                if (defaultType == null) {
                    val formatArgs = arrayOf<Any>("", "", "")
                    val message = String.format(zzc.b(""), *formatArgs)
                    throw IllegalArgumentException(message)
                }
                // Breadth-first search over supertypes for the target type constructor.
                val queue = ArrayDeque<p_2>()
                var typeSubstitution: x0? = null
                // Each entry pairs a type with the entry it was reached from, so a match can be
                // traced back to the start type.
                queue.add(p_2(defaultType, null))
                val targetConstructor = baseType.H()
                // The search is breadth-first, so the first entry whose constructor equals the
                // target lies on a shortest supertype chain from the start type.
                while (!queue.isEmpty()) {
                    val node = queue.poll()
                    var expandedType: w = node.a
                    val typeConstructor = expandedType.H()
                    if (typeConstructor == null) {
                        kotlin.reflect.jvm.internal.impl.types.checker.h_2.a(3)
                        throw NullPointerException()
                    }
                    if (targetConstructor == null) {
                        kotlin.reflect.jvm.internal.impl.types.checker.h_2.a(4)
                        throw NullPointerException()
                    }
                    // A non-matching entry queues all its direct supertypes and the search goes
                    // on; the target is reached only through these expansions.
                    if (typeConstructor != targetConstructor) {
                        for (supertype in typeConstructor.g() as Collection<w>) {
                            queue.add(p_2(supertype!!, node))
                        }
                        continue
                    }
                    var isNullable = expandedType.K()
                    // Substitute the found type back along the path to the start type.
                    var pathNode: p_2? = node.b
                    // Walks from the match's parent back to the start. On the chain start to B to
                    // target, there are two substitution steps, first with B's arguments and then
                    // with the start type's arguments.
                    while (pathNode != null) {
                        val pathType = pathNode.a
                        val arguments = pathType.C()
                        val substitution = m0_2.b
                        var hasProjectedArgument = false
                        if (arguments !is Collection<*> || !arguments.isEmpty()) {
                            val iterator = arguments.iterator()
                            while (iterator.hasNext()) {
                                if ((iterator.next() as o0_2).a() != Variance.INVARIANT) {
                                    hasProjectedArgument = true
                                    break
                                }
                            }
                        }
                        // When any argument of the path type is a projection rather than
                        // invariant, the substitution captures it, and the upper bound of the
                        // approximated result is kept.
                        expandedType = if (hasProjectedArgument) {
                            val captured = kotlin.collections.e0_2.C(substitution.f(pathType.H(), pathType.C()))
                            TypeApproximator.approximateCapturedTypes(t0_2(captured).g(expandedType, Variance.INVARIANT)).upper as w
                        } else {
                            val plain = substitution.f(pathType.H(), pathType.C())
                            t0_2(plain).g(expandedType, Variance.INVARIANT)
                        }
                        // The result is nullable if the matched type or any type on the path is
                        // nullable.
                        isNullable = isNullable || pathType.K()
                        pathNode = pathNode.b
                    }
                    val resultConstructor = expandedType.H()
                    if (resultConstructor == null) {
                        kotlin.reflect.jvm.internal.impl.types.checker.h_2.a(3)
                        throw NullPointerException()
                    }
                    // After substitution the constructor must still be the target; a mismatch is
                    // treated as an internal error and raises AssertionError.
                    if (resultConstructor != targetConstructor) {
                        val prefix = zzc.b("")
                        val message = StringBuilder(prefix)
                            .append(kotlin.reflect.jvm.internal.impl.types.checker.h_2.n(resultConstructor))
                            .append(zzc.b(""))
                            .append(kotlin.reflect.jvm.internal.impl.types.checker.h_2.n(targetConstructor)).append(" \n")
                            .append(resultConstructor == targetConstructor).toString()
                        throw AssertionError(message)
                    }
                    typeSubstitution = v0_2.g(expandedType, isNullable)
                    break
                }
                if (typeSubstitution != null) {
                    // Only the first non-Java superclass whose search reaches the target decides
                    // the result, and a built-in superclass gives false.
                    return !BuiltInChecks.isBuiltIn(classDescriptor)
                }
            }
            // When the queue runs empty without a match, the walk continues with the next
            // superclass; a finished chain returns false.
            classDescriptor = DescriptorChecks.getSuperClassNotAny(classDescriptor)
        }
        return false
    }

    /**
     * Starts [block] on [instance] with [completion]; a failure to start resumes [completion]
     * with the error and rethrows it.
     */
    @JvmStatic
    fun runSuspend(block: BinaryFunction, instance: Any?, completion: Continuation<Any?>) {
        // Any throwable, whether from creating, intercepting or starting the block, is caught
        // below.
        try {
            val intercepted = androidx.camera.core.impl.utils.executor.j_2.m(
                androidx.camera.core.impl.utils.executor.j_2.e(
                    block,
                    instance,
                    completion
                )
            )
            // A successful result is passed as its bare value.
            kotlinx.coroutines.internal.a_2.i(null, Unit, intercepted)
        } catch (e3: Throwable) {
            // Completion receives the failure before the throwable is rethrown, so both completion
            // and the caller see the same error.
            completion.resumeWith(Result.failure(e3))
            throw e3
        }
    }
}
}

/*
 * Creates and recognises placeholder error objects. Shared values cover an error class, error
 * types for cyclic supertypes and failed property types, and a one-element set of error
 * properties. Factories assemble an ErrorType from a SpokeFrames constructor and a member scope:
 * createErrorType passes its kind and parameters to createErrorConstructor, then to
 * createErrorTypeWithConstructor. createScope picks ThrowingErrorScope when lookups should fail,
 * and isError tests descriptors against these objects.
 */
package error

import androidx.core.util.Preconditions.zzc
import java.util.Arrays
import kotlin.collections.e0_2
import kotlin.reflect.jvm.internal.impl.descriptors.j_2
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.error.ErrorEntity
import kotlin.reflect.jvm.internal.impl.types.error.ErrorScopeKind
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import kotlin.reflect.jvm.internal.impl.types.k0_2

object ErrorUtils {
    @JvmField
    val errorScope: ErrorModuleDescriptor = ErrorModuleDescriptor
    @JvmField
    val errorClass: ErrorClassDescriptor = ErrorClassDescriptor(Name.g(String.format(ErrorEntity.ERROR_CLASS.debugText, zzc.b(""))))
    @JvmField
    val cyclicSupertypesType: ErrorType = createErrorType(ErrorTypeKind.CYCLIC_SUPERTYPES)
    @JvmField
    val errorPropertyType: ErrorType = createErrorType(ErrorTypeKind.ERROR_PROPERTY_TYPE)
    /**
     * Holds a single ErrorPropertyDescriptor, built once when the object initialises.
     */
    @JvmField
    val errorSet: Set<ErrorPropertyDescriptor> = e0_2.x(ErrorPropertyDescriptor())

    @JvmStatic
    fun createScope(kind: ErrorScopeKind, throwExceptions: Boolean, vararg formatParams: String): ErrorScope {
        // Each factory copies the vararg array before forwarding it, so the callee never shares
        // the caller's array.
        return if (throwExceptions) {
            ThrowingErrorScope(kind, *Arrays.copyOf(formatParams, formatParams.size))
        } else {
            ErrorScope(kind, *Arrays.copyOf(formatParams, formatParams.size))
        }
    }

    @JvmStatic
    fun createScopeWithParams(kind: ErrorScopeKind, vararg formatParams: String): ErrorScope {
        // Always builds the ErrorScope that does not throw.
        return createScope(kind, false, *Arrays.copyOf(formatParams, formatParams.size))
    }

    @JvmStatic
    fun createErrorType(kind: ErrorTypeKind, vararg formatParams: String): ErrorType {
        return createErrorTypeWithConstructor(kind, emptyList<Any?>(), createErrorConstructor(kind, *Arrays.copyOf(formatParams, formatParams.size)), *Arrays.copyOf(formatParams, formatParams.size))
    }

    @JvmStatic
    fun createErrorConstructor(kind: ErrorTypeKind, vararg formatParams: String): SpokeFrames {
        return SpokeFrames(kind, *Arrays.copyOf(formatParams, formatParams.size))
    }

    @JvmStatic
    fun createErrorTypeWithConstructor(kind: ErrorTypeKind, arguments: List<*>, typeConstructor: k0_2, vararg formatParams: String): ErrorType {
        // Every error type built here gets a member scope of kind ERROR_TYPE_SCOPE that does not
        // throw, with the constructor's toString as its format parameter.
        return ErrorType(typeConstructor, createScopeWithParams(ErrorScopeKind.ERROR_TYPE_SCOPE, typeConstructor.toString()), kind, arguments, false, *Arrays.copyOf(formatParams, formatParams.size))
    }

    @JvmStatic
    fun isError(type: j_2?): Boolean {
        // True for the error class itself, for a descriptor whose h_3() result is the error class,
        // or for the errorScope object; null always gives false.
        return type != null && (type is ErrorClassDescriptor || type.h_3() is ErrorClassDescriptor || type === ErrorUtils.errorScope)
    }
}

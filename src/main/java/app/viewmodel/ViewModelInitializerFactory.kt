/*
 * Builds view models by running each initializer whose class exactly equals the requested one on
 * the given extras. The one-argument a always throws, so callers must use b with extras.
 */
package app.viewmodel

import androidx.core.util.Preconditions
import androidx.lifecycle.a1_2
import androidx.lifecycle.x0
import app.viewmodel.b_2

class ViewModelInitializerFactory(
    vararg val initializers: ViewModelInitializer<*>
) : a1_2 {

    override fun b(modelClass: Class<*>, extras: MutableCreationExtras): x0 {
        var instance: x0? = null
        // The last matching initializer wins; a result that is not a view model counts as none
        initializers.forEach {
            if (it.viewModelClass == modelClass) {
                @Suppress("UNCHECKED_CAST")
                val initializer = it.initializer as (b_2) -> Any?
                instance = initializer.invoke(extras) as? x0
            }
        }
        // When nothing matches, requireNotNull throws IllegalArgumentException whose message ends
        // with the class name.
        return requireNotNull(instance) { Preconditions.zzc.b("") + modelClass.name }
    }

    override fun a(modelClass: Class<*>): x0 = throw UnsupportedOperationException(Preconditions.zzc.b(""))
}

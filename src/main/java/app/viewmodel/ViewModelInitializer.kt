/*
 * Pairs a view model class with a function that builds it from b_2 extras.
 */
package app.viewmodel

import androidx.lifecycle.x0
import app.viewmodel.b_2

class ViewModelInitializer<T : x0>(
    val viewModelClass: Class<T>,
    val initializer: (b_2) -> T
)

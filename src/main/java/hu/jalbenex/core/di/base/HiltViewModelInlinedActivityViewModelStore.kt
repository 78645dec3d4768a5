/*
 * Returns the activity's ViewModelStore, read from the activity again on each invoke call.
 */
package hu.jalbenex.core.di.base

import androidx.lifecycle.ViewModelStore

class HiltViewModelInlinedActivityViewModelStore(private val activity: CoreActivity<*>) : () -> ViewModelStore {

    override operator fun invoke(): ViewModelStore {
        return  (activity.viewModelStore)
    }
}

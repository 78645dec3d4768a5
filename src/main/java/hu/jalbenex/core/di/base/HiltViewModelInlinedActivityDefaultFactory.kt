/*
 * Returns the activity's default ViewModelProvider factory, read from the activity each time it is
 * invoked.
 */
package hu.jalbenex.core.di.base

import androidx.lifecycle.ViewModelProvider.Factory

class HiltViewModelInlinedActivityDefaultFactory(private val activity: CoreActivity<*>) : () -> Factory {

    override operator fun invoke(): Factory {
        return  (activity.defaultViewModelProviderFactory)
    }
}

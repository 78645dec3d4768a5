/*
 * Returns the activity's default view model creation extras, read from the activity on every
 * invoke call.
 */
package hu.jalbenex.core.di.base

import androidx.lifecycle.viewmodel.CreationExtras

class HiltViewModelInlinedActivityCreationExtras(private val activity: CoreActivity<*>) : () -> CreationExtras {

    override operator fun invoke(): CreationExtras {
        return (activity.defaultViewModelCreationExtras)
    }
}

/*
 * Gives the creation extras for a view model from the owner held in the lazy, which is initialised
 * on first use and must be a ViewModelStoreOwner.
 */
package hu.jalbenex.core.di.base

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class HiltViewModelInlinedLazyOwnerExtras(private val lazy: Lazy<*>) : () -> CreationExtras {

    override operator fun invoke(): CreationExtras {
        val owner = lazy.value as ViewModelStoreOwner
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            // Owners without a default factory contribute no extras, so an empty set is returned
            // instead of failing.
            CreationExtras.Empty
        }
    }
}

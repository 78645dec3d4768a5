/*
 * Picks the ViewModelProvider factory for a view model whose owner comes from the lazy, which is
 * read on each call and initialised on first use.
 */
package hu.jalbenex.core.di.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelStoreOwner

class HiltViewModelInlinedFragmentDefaultFactory(private val fragment: Fragment, val lazy: Lazy<*>) : () -> Factory {

    override operator fun invoke(): Factory {
        // If the lazy's value is not a ViewModelStoreOwner, this cast throws ClassCastException.
        val owner = lazy.value as ViewModelStoreOwner
        return if (owner is HasDefaultViewModelProviderFactory) {
            // An owner with its own default factory supplies it; any other owner falls back to the
            // fragment's default factory.
            owner.defaultViewModelProviderFactory ?: (fragment.defaultViewModelProviderFactory)
        } else {
            (fragment.defaultViewModelProviderFactory)
        }
    }
}

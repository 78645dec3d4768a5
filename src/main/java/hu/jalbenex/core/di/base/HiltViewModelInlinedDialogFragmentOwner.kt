/*
 * Unwraps the nullable owner from the wrapped creator as non-null, throwing NullPointerException
 * if the creator ever yields null.
 */
package hu.jalbenex.core.di.base

import androidx.lifecycle.ViewModelStoreOwner

class HiltViewModelInlinedDialogFragmentOwner(private val creator: HiltViewModelInlinedDialogFragment) : () -> ViewModelStoreOwner {

    override operator fun invoke(): ViewModelStoreOwner {
        return creator.invoke()!!
    }
}

/*
 * Returns the wrapped dialog fragment as a nullable ViewModelStoreOwner, for callers whose
 * function type allows null.
 */
package hu.jalbenex.core.di.base

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelStoreOwner

class HiltViewModelInlinedDialogFragment(private val fragment: DialogFragment) : () -> ViewModelStoreOwner? {

    override operator fun invoke(): ViewModelStoreOwner? {
        return fragment
    }
}

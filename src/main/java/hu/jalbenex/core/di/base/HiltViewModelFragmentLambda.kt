/*
 * Supplies the given fragment as the ViewModelStoreOwner each time this function object is
 * invoked.
 */
package hu.jalbenex.core.di.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class HiltViewModelFragmentLambda(private val fragment: Fragment) : () -> ViewModelStoreOwner {

    override operator fun invoke(): ViewModelStoreOwner {
        return fragment
    }
}

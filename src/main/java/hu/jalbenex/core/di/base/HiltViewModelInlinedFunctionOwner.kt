/*
 * Calls the function on every invoke and casts its result to ViewModelStoreOwner; a result of any
 * other type throws ClassCastException.
 */
package hu.jalbenex.core.di.base

import androidx.lifecycle.ViewModelStoreOwner

class HiltViewModelInlinedFunctionOwner(private val function: () -> Any) : () -> ViewModelStoreOwner {

    override operator fun invoke(): ViewModelStoreOwner {
        return function.invoke() as ViewModelStoreOwner
    }
}

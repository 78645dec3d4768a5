/*
 * Reads the lazy, initialising it on first use, casts its value to ViewModelStoreOwner and returns
 * that owner's ViewModelStore; other values throw ClassCastException.
 */
package hu.jalbenex.core.di.base

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class HiltViewModelInlinedLazyOwnerStoreAlt(private val lazy: Lazy<*>) : () -> ViewModelStore {

    override operator fun invoke(): ViewModelStore {
        return (lazy.value as ViewModelStoreOwner).viewModelStore
    }
}

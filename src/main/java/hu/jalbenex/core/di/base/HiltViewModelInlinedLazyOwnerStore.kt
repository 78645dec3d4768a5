/*
 * Reads the lazy, casts its value to ViewModelStoreOwner and returns that owner's ViewModelStore;
 * any other value throws ClassCastException.
 */
package hu.jalbenex.core.di.base

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class HiltViewModelInlinedLazyOwnerStore(private val lazy: Lazy<*>) : () -> ViewModelStore {

    override operator fun invoke(): ViewModelStore {
        return (lazy.value as ViewModelStoreOwner).viewModelStore
    }
}

package hu.jalbenex.core.di.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel

/**
 * A Hilt view model of the fragment, or of the owner that ownerProducer gives (a parent fragment,
 * say), made by that owner's default (Hilt) factory.
 */
inline fun <reified VM : ViewModel> Fragment.hiltViewModel(
    noinline ownerProducer: () -> Any = HiltViewModelFragmentLambda(this),
): Lazy<VM> {
    val owner = lazy(LazyThreadSafetyMode.NONE, HiltViewModelInlinedFunctionOwner(ownerProducer))
    return createViewModelLazy(
        VM::class,
        HiltViewModelInlinedLazyOwnerStore(owner),
        HiltViewModelInlinedLazyOwnerExtras(owner),
        HiltViewModelInlinedFragmentDefaultFactory(this, owner),
    )
}

/*
 * Base bottom-sheet screen tied to a view model: onCreate passes the view model, render and
 * onEvent to CoreViewModel.bind, and onCreateView inflates whatever layout getLayoutRes returns.
 * Those two methods and onCreateAnimation are final, so subclasses supply only the layout, the
 * view model, render and, optionally, onEvent.
 */
package hu.jalbenex.core.di.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import hu.jalbenex.core.ui.common.fragment.CoreBottomSheetDialogFragment
import timber.log.Timber

abstract class CoreViewModelBottomSheetDialogFragment<VS : CoreViewState> :
    CoreBottomSheetDialogFragment(),
    ViewModelProviderDelegate<CoreViewModel<VS>> {

    @LayoutRes
    abstract fun getLayoutRes(): Int

    abstract fun render(state: VS)

    open fun onEvent(event: UIEvent) {
        Timber.d("Unhandled event: ${event::class.simpleName}")
    }

    @CallSuper
    final override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return null
    }

    @CallSuper
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CoreViewModel.bind(this, viewModel, this::render, this::onEvent)
    }

    @CallSuper
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The false argument inflates without attaching to the container; the fragment system
        // attaches the returned view itself.
        return inflater.inflate(getLayoutRes(), container, false)
    }
}

/*
 * Base dialog screen: in onCreate it hands its view model, render and onEvent to
 * CoreViewModel.bind, and it always inflates one fixed layout, whatever the subclass. Both steps
 * are final, so subclasses supply only the view model, render and, optionally, onEvent.
 */
package hu.jalbenex.core.di.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import hu.jalbenex.core.R
import timber.log.Timber

abstract class CoreDialogFragment<VS : CoreViewState> :
    DialogFragment(),
    ViewModelProviderDelegate<CoreViewModel<VS>> {

    abstract override val viewModel: CoreViewModel<VS>

    abstract fun render(state: VS)

    /**
     * The default only logs the event's class name at debug level; override it to act on events.
     */
    open fun onEvent(event: UIEvent) {
        Timber.d("Unhandled event: ${event::class.simpleName}")
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CoreViewModel.bind(this, viewModel, this::render, this::onEvent)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = inflater.inflate(R.layout.fragment_pap_setup_flow_loader, container, false)
}

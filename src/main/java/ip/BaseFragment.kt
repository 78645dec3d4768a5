/*
 * Creates the view model in onCreate and inflates the layout. Once the view exists, it binds the
 * view through BaseBindingFragment, then starts rendering states and forwarding events. Each step
 * relies on the one before it.
 */
package ip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import co.bridato.rainbowcake.base.OneShotEvent
import co.bridato.rainbowcake.base.RainbowCakeViewModel
import ys.ViewState

/**
 * A bound fragment with a view model: shows [getLayoutResource], renders the view model's states and
 * hands its one-shot events to [onEvent].
 */
abstract class BaseFragment<VM : RainbowCakeViewModel<ViewState>, VB : ViewBinding>(bind: (View) -> VB) :
    BaseBindingFragment<VB>(bind) {

    lateinit var viewModel: VM

    abstract fun getLayoutResource(): Int

    abstract fun createViewModel(): VM

    abstract fun render(viewState: ViewState)

    open fun onEvent(event: OneShotEvent) = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here, before any view exists, so viewModel is set by the time onViewCreated
        // observes it; reading it any earlier throws, as it is lateinit.
        viewModel = createViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutResource(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The superclass call binds the view first, so render can already use binding for the
        // first state it gets.
        super.onViewCreated(view, savedInstanceState)
        viewModel.state().observe(viewLifecycleOwner) { render(it) }
        viewModel.events.observe(viewLifecycleOwner) { onEvent(it) }
    }
}

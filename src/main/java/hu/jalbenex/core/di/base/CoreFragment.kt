package hu.jalbenex.core.di.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import timber.log.Timber

/**
 * Base fragment binding a view model in onCreate; subclasses supply the layout through
 * getLayoutRes.
 */
abstract class CoreFragment<VS : CoreViewState> :
    Fragment(),
    ViewModelProviderDelegate<CoreViewModel<VS>> {

    abstract fun render(state: VS)

    open fun onEvent(event: UIEvent) {
        Timber.d("Unhandled event: ${event::class.simpleName}")
    }

    @LayoutRes
    abstract fun getLayoutRes(): Int

    /** Receives each state before render; for screens that keep the latest one (the rewards tabs). */
    open fun setViewState(viewState: VS) = Unit

    /** The state from which the screen takes its view model's events (each event reaches one screen taking them). */
    open val eventsFrom: Lifecycle.State get() = Lifecycle.State.STARTED

    /**
     * Open, unlike the dialog bases: an override must call super, or binding never happens.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CoreViewModel.observe(this, viewModel, { setViewState(it); render(it) }, this::onEvent, eventsFrom)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layoutRes = getLayoutRes()
        // A zero resource ID throws IllegalArgumentException before inflation.
        require(layoutRes != 0) { "Override getViewResource to provide a layout resource ID, or override onCreateView to provide a layout directly" }
        return inflater.inflate(layoutRes, container, false)
    }
}

/*
 * A Compose-only fragment base. The view model's states are copied into a Compose state, whose
 * change redraws the content through renderState, and UI events go to onEvent. Subclasses supply
 * the screen name, the drawing and the view model.
 */
package hu.jalbenex.core.ui.neoday

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.di.base.CoreViewState
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.di.base.ViewModelProviderDelegate
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.util.analytics.AnalyticsManager
import javax.inject.Inject

/**
 * A screen drawn wholly in Compose: renderState draws each state of the view model, and the
 * screen name is reported on every resume.
 */
abstract class CoreScreen<VS : CoreViewState> : Fragment(), ViewModelProviderDelegate<CoreViewModel<VS>> {

    /**
     * Must be injected before onResume, which reads it.
     */
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Null until the first state arrives, and nothing is drawn until then.
     */
    private val state = mutableStateOf<VS?>(null)

    abstract fun getScreenName(): ScreenName

    @Composable
    abstract fun renderState(state: VS)

    open fun onEvent(event: UIEvent) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                state.value?.let { renderState(it) }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each state replaces state.value, which triggers recomposition.
        CoreViewModel.observe(viewLifecycleOwner, viewModel, { state.value = it }, ::onEvent)
    }

    override fun onResume() {
        super.onResume()
        analyticsManager.logScreenName(requireActivity(), getScreenName())
    }
}

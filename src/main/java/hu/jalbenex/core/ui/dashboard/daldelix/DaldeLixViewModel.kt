/*
 * Loads the services through the presenter and keeps them in items. It then publishes them as
 * Ready, where canApply turns true once any entry is checked; onSelectionChanged recomputes that
 * after the checks change. applyFilters hands the same items to the presenter and moves to
 * Applied.
 */
package hu.jalbenex.core.ui.dashboard.daldelix

import androidx.lifecycle.viewModelScope
import app.ui.prefilter.PreFilterPresenter
import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import javax.inject.Inject
import kotlinx.coroutines.launch

/** The station pre-filter of the dashboard: pick services, then see the stations offering them. */
@HiltViewModel
class DaldeLixViewModel @Inject constructor(
    private val presenter: DaldeLixPresenter,
) : CoreViewModel<DaldeLixViewState>(DaldeLixViewState.Loading), PreFilterPresenter {

    /**
     * Empty until a load succeeds, and a failed load keeps the previous list. Ready carries this
     * same list, so the checks set on its entries are what applyFilters saves.
     */
    private var items: List<PreFilterItemPresentationModel> = emptyList()

    fun loadServices() {
        viewModelScope.launch {
            setState(DaldeLixViewState.Loading)
            when (val result = presenter.getServices()) {
                is NetworkInteractorResult.Success -> {
                    items = result.data
                    onSelectionChanged()
                }
                else -> setState(DaldeLixViewState.Error)
            }
        }
    }

    override fun onSelectionChanged() {
        // Example: three items with one checked give canApply true, and none checked gives false.
        setState(DaldeLixViewState.Ready(items, items.any { it.checked }))
    }

    fun applyFilters() {
        presenter.saveFilters(items)
        setState(DaldeLixViewState.Applied)
    }
}

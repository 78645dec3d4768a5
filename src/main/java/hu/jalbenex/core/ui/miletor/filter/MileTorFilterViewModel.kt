package hu.jalbenex.core.ui.miletor.filter

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.domain.model.stationfinderfilter.MileTorFilterOption
import javax.inject.Inject
import kotlinx.coroutines.launch
import miletor.filter.MileTorOptionListener

/** The station finder's filter: the services and fuels to choose; applying keeps the chosen ones. */
@HiltViewModel
class MileTorFilterViewModel @Inject constructor(
    private val presenter: MileTorFilterPresenter,
) : CoreViewModel<MileTorFilterViewState>(MileTorFilterViewState.Loading), MileTorOptionListener {

    private var options: List<MileTorFilterOption> = emptyList()

    fun loadOptions() {
        viewModelScope.launch {
            setState(MileTorFilterViewState.Loading)
            when (val result = presenter.getOptions()) {
                is NetworkInteractorResult.Success -> {
                    options = result.data.services + result.data.fuels
                    setState(result.data)
                }
                else -> setState(MileTorFilterViewState.Error)
            }
        }
    }

    override fun onOptionClicked(option: MileTorFilterOption, checked: Boolean) {
        option.isSelected = checked
    }

    fun applyFilters() {
        presenter.saveFilters(options)
        setState(MileTorFilterViewState.Applied)
    }
}

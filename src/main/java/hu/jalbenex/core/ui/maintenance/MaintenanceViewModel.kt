package hu.jalbenex.core.ui.maintenance

import app.di.factory.MaintenanceRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.di.base.CoreViewModel
import javax.inject.Inject

/** Shows which maintenance the last fetch of the flags ([MaintenanceRepository.state]) announced. */
@HiltViewModel
class MaintenanceViewModel @Inject constructor(
    maintenanceRepository: MaintenanceRepository,
) : CoreViewModel<MaintenanceViewState>(
    maintenanceRepository.state.let { MaintenanceInfo(it.isFueling, it.isPayment) }
)

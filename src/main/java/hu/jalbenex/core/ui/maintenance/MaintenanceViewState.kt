package hu.jalbenex.core.ui.maintenance

import hu.jalbenex.core.di.base.CoreViewState

/** States of the maintenance screen. */
sealed class MaintenanceViewState : CoreViewState

/** The maintenance Remote Config announced: fuelling or payment alone, else the whole service. */
data class MaintenanceInfo(val fueling: Boolean, val payment: Boolean) : MaintenanceViewState()

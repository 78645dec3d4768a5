package hu.jalbenex.core.ui.compose.component.analytics

import hu.jalbenex.core.domain.interactor.NetworkInteractorResult

/** Gets an offers load that did not succeed, to report it (profile promotions). */
typealias ActivityBackAction = (NetworkInteractorResult<*>) -> Unit

/*
 * Base type for every state the fueling overview view model emits.
 */
package hu.jalbenex.core.ui.pap.overview

import hu.jalbenex.core.di.base.CoreViewState

abstract class FuelingOverviewViewState : CoreViewState

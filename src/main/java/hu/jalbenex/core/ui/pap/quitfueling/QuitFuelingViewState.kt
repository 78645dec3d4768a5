/*
 * Common base type for every quit-fueling screen state, including Init.
 */
package hu.jalbenex.core.ui.pap.quitfueling

import hu.jalbenex.core.di.base.CoreViewState

abstract class QuitFuelingViewState : CoreViewState

/*
 * Sealed base for the pump selection screen states: Init, Loading, PumpListDataReady and Error.
 */
package hu.jalbenex.core.ui.pap.pumpselection

import hu.jalbenex.core.di.base.CoreViewState

sealed class PumpSelectionViewState : CoreViewState

/*
 * Closed set of PIN creation screen states: EnterPin, ConfirmPin, SavingPin.
 */
package hu.jalbenex.core.ui.pap.pin.create

import hu.jalbenex.core.di.base.CoreViewState

internal sealed class PinCreateViewState : CoreViewState {

}

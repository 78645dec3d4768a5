package hu.jalbenex.core.util.pap

import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.payment.CheckPinResponse
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.ui.pap.pin.EnterPin
import hu.jalbenex.core.ui.pap.pin.PinInputViewState
import hu.jalbenex.core.ui.profile.cynonor.HuErrorCode

/**
 * What follows a PIN the backend refused: entry again with the error, or, once no tries are left,
 * the blocked-PIN event for the screen and entry saying the PIN is blocked.
 */
class WrongPinHelper(private val queueEvent: (UIEvent) -> Unit) {

    object PinBlocked : UIEvent

    /** Payment details: whether a PIN is set could not be checked; the screen says so. */
    fun handle(errorCode: HuErrorCode) {
        queueEvent(PinCheckFailed(errorCode))
    }

    data class PinCheckFailed(val errorCode: HuErrorCode) : UIEvent

    fun handleWrongPin(
        response: CheckPinResponse,
        triggerBiometricAfterUI: Boolean,
        isBiometric: Boolean,
        showError: Boolean,
    ): PinInputViewState {
        if (response.remainingAttempts == 0) {
            queueEvent(PinBlocked)
            // The state's message is drawn after the event's, so it says blocked too.
            return EnterPin(R.string.pin_blocked, triggerBiometricAfterUI)
        }
        return EnterPin(if (showError) R.string.pin_wrong else null, triggerBiometricAfterUI)
    }
}

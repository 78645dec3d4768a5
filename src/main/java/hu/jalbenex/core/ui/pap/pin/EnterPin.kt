package hu.jalbenex.core.ui.pap.pin

import androidx.annotation.StringRes

/**
 * Manual PIN entry; restoredMessageRes has no default and must always be passed, even as null.
 * triggerBiometricAfterUI says the next verified PIN must be saved again for biometric unlock.
 */
data class EnterPin(
    @StringRes val restoredMessageRes: Int?,
    val triggerBiometricAfterUI: Boolean
) : PinInputViewState()

package hu.jalbenex.core.ui.pap.pin

import androidx.annotation.StringRes

/**
 * Unlike EnterNewPin, errorMessage has no default and must always be passed, even as null.
 */
data class EnterPin(
    val storedPinOutdated: Boolean,
    @StringRes val errorMessage: Int?
) : PinInputViewState()

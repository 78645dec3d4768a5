/*
 * PinInputViewState with an optional string resource id, which is null by default.
 */
package hu.jalbenex.core.ui.pap.pin

import androidx.annotation.StringRes

data class EnterNewPin(
    @StringRes val errorMessage: Int? = null
) : PinInputViewState()

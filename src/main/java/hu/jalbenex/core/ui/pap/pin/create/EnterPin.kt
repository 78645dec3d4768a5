/*
 * State for the first PIN entry, optionally carrying an error message resource.
 */
package hu.jalbenex.core.ui.pap.pin.create

import androidx.annotation.StringRes

internal data class EnterPin(@StringRes val errorMessage: Int? = null) : PinCreateViewState()

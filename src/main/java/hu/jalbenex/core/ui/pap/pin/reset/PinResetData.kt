package hu.jalbenex.core.ui.pap.pin.reset

import android.os.Parcelable
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment
import kotlinx.parcelize.Parcelize

/** A new PIN to set: whether the setup flow asks for it, and what the payment it authorises pays for. */
@Parcelize
data class PinResetData(val isFromSetupFlow: Boolean, val typeOfPayment: TypeOfPayment) : Parcelable

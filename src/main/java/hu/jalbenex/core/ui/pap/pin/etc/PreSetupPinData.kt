package hu.jalbenex.core.ui.pap.pin.etc

import android.os.Parcelable
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment
import kotlinx.parcelize.Parcelize

/** What the PIN explanation of the setup flow is opened with: the payment the PIN will authorise. */
@Parcelize
data class PreSetupPinData(val typeOfPayment: TypeOfPayment) : Parcelable

package hu.jalbenex.core.domain.model.pap.biometricid

import android.os.Parcelable
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment
import kotlinx.parcelize.Parcelize

/** What the biometric setup step is opened with: the payment the new PIN authorises. */
@Parcelize
data class BiometricSetupData(val typeOfPayment: TypeOfPayment) : Parcelable

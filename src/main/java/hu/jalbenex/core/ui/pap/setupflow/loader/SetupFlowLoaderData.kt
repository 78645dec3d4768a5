package hu.jalbenex.core.ui.pap.setupflow.loader

import android.os.Parcelable
import hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowStartingPoint
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment
import kotlinx.parcelize.Parcelize

/** The payment setup the loader starts: where it was started from, and what its payments pay for. */
@Parcelize
data class SetupFlowLoaderData(val startingPoint: SetupFlowStartingPoint, val typeOfPayment: TypeOfPayment) : Parcelable

package hu.jalbenex.core.domain.model.pap

import hu.jalbenex.core.domain.model.SuccessToastMessage
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment

/**
 * A PIN reset that succeeded: the toast to show and the payment whose setup goes on
 * (app/dashboard/actions/PinResetMessageLambda).
 */
data class PinResetSuccessMessage(val message: SuccessToastMessage, val typeOfPayment: TypeOfPayment)

/*
 * On a successful PIN reset, shows the message's toast and then starts the setup flow from the
 * dashboard entry point, using the payment type the message carries.
 */
package app.dashboard.actions

import hu.jalbenex.core.domain.model.pap.PinResetSuccessMessage
import hu.jalbenex.core.ui.dashboard.DashboardFragment
import hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowStartingPoint

class PinResetMessageLambda(private val fragment: DashboardFragment) :
    (PinResetSuccessMessage) -> Unit {
    override fun invoke(it: PinResetSuccessMessage) {
        fragment.showSuccessToast(it.message.resId)
        fragment.startSetupFlow(SetupFlowStartingPoint.DASHBOARD, it.typeOfPayment, null)
    }
}

/*
 * caseIndex selects one of two handlers over a BaseBindingFragment. Case 0 reacts to a
 * PinResetSuccessMessage on the dashboard; any other case handles a Bundle result on the
 * subscription edit screen, either starting an edit through the view model or showing an error
 * toast when the subscription has no instance id. Both paths return Unit.
 */
package app.dashboard.actions

import android.os.Bundle
import app.databinding.FragmentEditSubscriptionBinding
import app.ui.base.BaseBindingFragment
import app.ui.subscription.EditSubscriptionSuspendLambda
import app.ui.subscription.EditSubscriptionViewModel
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.pap.PinResetSuccessMessage
import hu.jalbenex.core.ui.dashboard.DashboardFragment
import hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowStartingPoint
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment
import hu.jalbenex.core.ui.subscription.subscriptionDetail.edit.EditSubscriptionFragment

class PinResetOrSubscriptionLambda(
    private val fragment: BaseBindingFragment,
    private val caseIndex: Int
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (caseIndex) {
            0 -> {
                val it = p1 as PinResetSuccessMessage
                val dashboardFragment = fragment as DashboardFragment
                dashboardFragment.showSuccessToast(it.message.resId)
                // Unlike PinResetMessageLambda, the entry point and payment type are fixed to an
                // ongoing fueling payment instead of coming from the message.
                dashboardFragment.startSetupFlow(
                    SetupFlowStartingPoint.ONGOING_PAYMENT,
                    TypeOfPayment.Fueling,
                    null
                )
            }

            else -> {
                // The cast only checks the argument's type; the bundle's contents are never read.
                p1 as Bundle
                val fragment = fragment as EditSubscriptionFragment
                val id = (fragment.viewModel as EditSubscriptionViewModel)
                    .subscription.subscriptionInstance?.id
                // A missing instance and a null instance id both end up here, so the !! reads
                // below run only once the id is known.
                if (id == null) {
                    (fragment.binding!! as FragmentEditSubscriptionBinding)
                        .toast.show(R.string.unknown_error, null, null)
                } else {
                    val viewModel = fragment.viewModel as EditSubscriptionViewModel
                    val subscriptionDefinitionId = (fragment.viewModel as EditSubscriptionViewModel).subscription.id
                    val subscriptionInstanceId =
                        (fragment.viewModel as EditSubscriptionViewModel)
                            .subscription.subscriptionInstance!!.id!!

                    viewModel.launch(EditSubscriptionSuspendLambda(viewModel, subscriptionDefinitionId, subscriptionInstanceId))
                }
            }
        }
        return Unit
    }
}

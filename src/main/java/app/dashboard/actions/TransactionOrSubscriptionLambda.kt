/*
 * Serves two callbacks from one class: branch 0 opens a transaction's detail from a regex match on
 * the dashboard, and any other branch applies a package list to an edit-subscription view model.
 */
package app.dashboard.actions

import androidx.navigation.fragment.findNavController
import app.ui.common.CoroutineUtils
import app.ui.subscription.EditSubscriptionViewModel
import app.ui.subscription.SubscriptionUpdateAction
import base.BaseBindingFragment
import hu.jalbenex.core.ui.dashboard.DashboardFragment
import hu.jalbenex.core.ui.subscription.subscriptionDetail.edit.EditSubscriptionFragment
import viewmodel.launch

class TransactionOrSubscriptionLambda(
    private val owner: BaseBindingFragment<*>,
    private val branch: Int,
) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        when (branch) {
            0 -> {
                val match = p1 as MatchResult
                // groupValues[0] is the whole match, so index 1 is the first capture group;
                // matching transaction/42 with transaction/(\d+) gives 42, and a pattern with no
                // groups throws here.
                val transactionId = match.groupValues[1]
                val fragment = owner as DashboardFragment
                val navController = fragment.findNavController()
                CoroutineUtils.launch(navController, TransactionDetailLoader(transactionId), null)
                return Unit
            }

            else -> {
                // The cast is unchecked, so the elements are not checked until they are used.
                val packageList = p1 as List<Package>
                val fragment = owner as EditSubscriptionFragment
                val viewModel = fragment.viewModel as EditSubscriptionViewModel
                viewModel.launch(SubscriptionUpdateAction(viewModel, packageList))
                return Unit
            }
        }
    }
}

/*
 * caseIndex picks the job: 0 takes a regex match, stores its first capture group as the dashboard
 * view model's campaign id and reloads the dashboard, returning Unit; any other value returns the
 * stored payment method whose id equals the captured string, or null if none matches.
 */
package app.dashboard.actions

import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import hu.jalbenex.core.ui.dashboard.DashboardFragment
import hu.jalbenex.core.ui.dashboard.DashboardViewModel
import kotlin.text.MatchResult

class CampaignOrPaymentMethodLambda(private val captured: Any, private val caseIndex: Int) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val matchResult = p1 as kotlin.text.MatchResult
                val viewModel = (captured as DashboardFragment).viewModel as DashboardViewModel
                // groupValues[1] throws unless the pattern has at least one capture group.
                val campaign = matchResult.groupValues[1]
                viewModel.campaignId = campaign
                viewModel.loadDashboard(true, false)
                return Unit
            }

            else -> {
                return (p1 as PaymentMethodsApiResponse).storedPaymentMethods?.find {
                    it.id == captured as String
                }
            }
        }
    }
}

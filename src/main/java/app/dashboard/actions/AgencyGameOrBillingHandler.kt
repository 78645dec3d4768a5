/*
 * Acts as a one-argument function whose kind picks the job. With kind 0 it takes an agency game
 * and launches an action on the dashboard fragment's coroutine scope. With any other kind it
 * searches a billing address response for the address whose id equals the stored argument.
 */
package app.dashboard.actions

import app.ui.common.CoroutineUtils
import app.ui.scope.coScope
import hu.jalbenex.core.data.network.model.loyalty.campaigns.AgencyGame
import hu.jalbenex.core.data.network.model.payment.BillingAddressResponse
import hu.jalbenex.core.ui.dashboard.DashboardFragment

class AgencyGameOrBillingHandler(
    private val argument: Any?,
    private val kind: Int,
) : (Any?) -> Any? {
    // kind 0 opens an agency game, any other kind looks up a billing address by id
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                // For kind 0 the argument must be a DashboardFragment and the value an AgencyGame,
                // or the casts throw; the consented flag picks the open action over the consent
                // action.
                if ((value as AgencyGame).agencyGame.consented) {
                    CoroutineUtils.launch(
                        (argument as DashboardFragment).coScope(),
                        OpenAgencyGameAction(value),
                        null
                    )
                } else {
                    CoroutineUtils.launch(
                        (argument as DashboardFragment).coScope(),
                        AgencyGameConsentAction(value),
                        null
                    )
                }
                Unit
            }
            else -> (value as BillingAddressResponse).billingAddressList.firstOrNull { it.id == argument }
        }
    }
}

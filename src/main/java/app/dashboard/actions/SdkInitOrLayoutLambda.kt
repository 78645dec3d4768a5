/*
 * caseIndex picks the job: 0 requests the Marketing Cloud SDK with a MarketingCloudReadyListener
 * and returns Unit; any other value returns a LoyaltyCardActivity's layout manager. The captured
 * object must be of the type its case casts to.
 */
package app.dashboard.actions

import app.di.factory.MarketingCloudReadyListener
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import hu.jalbenex.core.controller.loyaltycard.LoyaltyCardActivity
import hu.jalbenex.core.ui.dashboard.DashboardFragment

class SdkInitOrLayoutLambda(private val captured: Any, private val caseIndex: Int) :
    () -> Any {
    override fun invoke(): Any {
        when (caseIndex) {
            0 -> {
                // Reading the lateinit property fails if the manager has not been initialized.
                val manager = (captured as DashboardFragment).marketingCloudManager
                SFMCSdk.requestSdk(MarketingCloudReadyListener())
                return Unit
            }

            else -> {
                val activity = captured as LoyaltyCardActivity
                return activity.getLayoutManager()
            }
        }
    }
}

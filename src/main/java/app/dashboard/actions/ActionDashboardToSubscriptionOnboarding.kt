/*
 * Builds the navigation request that starts subscription onboarding from the dashboard, with an
 * optional SubscriptionItem passed through the argument Bundle.
 */
package app.dashboard.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem
import java.io.Serializable

data class ActionDashboardToSubscriptionOnboarding(
    val subsciptionItem: SubscriptionItem?,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_dashboard_to_subscription_onboarding
    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(SubscriptionItem::class.java)) {
                // The item may be null; the nullable cast then yields null, and the Bundle still
                // gets the key subsciptionItem mapped to null instead of leaving the key out.
                result.putParcelable("subsciptionItem", this.subsciptionItem as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(SubscriptionItem::class.java)) {
                result.putSerializable("subsciptionItem", this.subsciptionItem as Serializable?)
            } else {
                throw UnsupportedOperationException(SubscriptionItem::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}

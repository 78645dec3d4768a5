/*
 * Builds the navigation request that opens a subscription's detail screen from the dashboard,
 * handing the SubscriptionItem to the destination inside the argument Bundle.
 */
package app.dashboard.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem
import java.io.Serializable

data class ActionDashboardToSubscriptionDetail(
    val subscription: SubscriptionItem,
) : NavDirections {
    /**
     * The NavController resolves this action resource against the current destination's graph when
     * navigate is called.
     */
    override val actionId: Int
        get() = R.id.action_dashboard_to_subscriptionDetailFromDashboard
    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(SubscriptionItem::class.java)) {
                // The key subscription has to match the argument name the destination reads, or
                // the destination finds no value.
                result.putParcelable("subscription", this.subscription as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SubscriptionItem::class.java)) {
                result.putSerializable("subscription", this.subscription as Serializable)
            } else {
                throw UnsupportedOperationException(SubscriptionItem::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}

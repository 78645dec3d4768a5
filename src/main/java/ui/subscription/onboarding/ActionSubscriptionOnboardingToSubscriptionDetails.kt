/*
 * Navigation direction to the subscription details destination carrying one SubscriptionItem. The
 * arguments getter builds a new Bundle on each read, storing the item under subscription.
 */
package ui.subscription.onboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem
import java.io.Serializable

internal data class ActionSubscriptionOnboardingToSubscriptionDetails(val subscription: SubscriptionItem) : NavDirections {

    override val actionId: Int
        get() = R.id.action_to_details

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // Parcelable is checked before Serializable, so a type implementing both is stored as
            // Parcelable; one implementing neither throws UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(SubscriptionItem::class.java)) {
                bundle.putParcelable("subscription", this.subscription as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SubscriptionItem::class.java)) {
                bundle.putSerializable("subscription", this.subscription as Serializable)
            } else {
                throw UnsupportedOperationException(SubscriptionItem::class.java.getName()
                        .plus(" must implement Parcelable or Serializable or must be an Enum."))
            }
            return bundle
        }
}

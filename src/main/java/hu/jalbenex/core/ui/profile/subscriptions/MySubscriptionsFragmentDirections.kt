/*
 * Builds the navigation action that opens the subscription detail screen. It carries one
 * SubscriptionItem under the key "subscription".
 */
package hu.jalbenex.core.ui.profile.subscriptions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem
import java.io.Serializable

class MySubscriptionsFragmentDirections private constructor() {
  data class ActionMySubscriptionsToSubscriptionDetail(
    val subscription: SubscriptionItem
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_mySubscriptions_to_subscriptionDetail

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      // Each read of arguments builds a new Bundle, so changes made to a returned Bundle never
      // reach later reads.
      val result = Bundle()
      // Parcelable is checked before Serializable, so a type implementing both is stored as a
      // Parcelable. A type implementing neither makes reading arguments throw
      // UnsupportedOperationException.
      if (Parcelable::class.java.isAssignableFrom(SubscriptionItem::class.java)) {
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

  companion object
}

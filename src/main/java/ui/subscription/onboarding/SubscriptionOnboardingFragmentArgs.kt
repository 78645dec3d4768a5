/*
 * Holds the nullable SubscriptionItem navigation argument and restores it from a Bundle.
 * fromBundle first requires the key, then checks that SubscriptionItem is Parcelable or
 * Serializable, and only then reads and casts the value.
 */
package ui.subscription.onboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.click.NavArgsHelper
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem
import java.io.Serializable

// Property name follows the navigation argument key
internal data class SubscriptionOnboardingFragmentArgs(val subsciptionItem: SubscriptionItem?) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SubscriptionOnboardingFragmentArgs {
            // A missing key throws IllegalArgumentException, while a key present with a null value
            // gives args with a null item.
            if (!NavArgsHelper.containsArgument(bundle, "bundle", SubscriptionOnboardingFragmentArgs::class.java, "subsciptionItem")) {
                throw IllegalArgumentException("Required argument \"subsciptionItem\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(SubscriptionItem::class.java)) {
                if (!Serializable::class.java.isAssignableFrom(SubscriptionItem::class.java)) {
                    throw UnsupportedOperationException(SubscriptionItem::class.java.getName()
                            .plus(" must implement Parcelable or Serializable or must be an Enum."))
                }
            }
            // A stored value of another type fails this cast with ClassCastException.
            return SubscriptionOnboardingFragmentArgs(bundle.get("subsciptionItem") as SubscriptionItem?)
        }
    }
}

/*
 * Navigation arguments that carry one required subscription. They are rebuilt from a Bundle, and
 * any missing, unsupported or null value throws.
 */
package app.subscription.detail

import android.os.Bundle
import android.os.Parcelable
import app.click.NavArgsHelper
import androidx.navigation.NavArgs as f_2
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem
import java.io.Serializable

data class SubscriptionDetailArgs(val subscription: SubscriptionItem) : f_2 {
    /**
     * toString uses the name SubscriptionDetailFragmentArgs, not this class's name, so logs show
     * that name.
     */
    override fun toString(): String = "SubscriptionDetailFragmentArgs(subscription=$subscription)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubscriptionDetailArgs {
            return when {
                // The checks run in order. A missing key throws IllegalArgumentException. A
                // SubscriptionItem that is neither Parcelable nor Serializable throws
                // UnsupportedOperationException. A key that is present but holds null throws
                // IllegalArgumentException for the non-null rule.
                NavArgsHelper.containsArgument(bundle, "bundle", SubscriptionDetailArgs::class.java, "subscription") ->
                    if (Parcelable::class.java.isAssignableFrom(SubscriptionItem::class.java) || Serializable::class.java.isAssignableFrom(SubscriptionItem::class.java)) {
                        val subscription = bundle["subscription"] as SubscriptionItem? ?: throw IllegalArgumentException(
                            "Argument \"subscription\" is marked as non-null but was passed a null value."
                        )
                        SubscriptionDetailArgs(subscription)
                    } else throw UnsupportedOperationException(
                        SubscriptionItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                else ->
                    throw IllegalArgumentException("Required argument \"subscription\" is missing and does not have an android:defaultValue")
            }
        }

    }
}

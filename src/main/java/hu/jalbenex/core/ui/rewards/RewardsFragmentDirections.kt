/*
 * Builds the NavDirections used to leave the rewards screen. Each action pairs a fixed actionId
 * resource with an arguments Bundle that is built again on every read of arguments. The companion
 * has factories for subscription onboarding, the BCM redeem option detail and the scratchcard. The
 * subscription detail and scratchcard action classes can also be built directly.
 */
package hu.jalbenex.core.ui.rewards

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem
import hu.jalbenex.core.ui.rewards.bcm.redeem.BcmRedeemOptionDetailsData
import java.io.Serializable

@StabilityInferred(parameters = 1)
class RewardsFragmentDirections private constructor(){
    companion object {
        @Suppress("FunctionName")
        fun actionRewardsToSubscriptionOnboarding(item: SubscriptionItem?): NavDirections =
            ActionRewardsToSubscriptionOnboarding(item)

        @Suppress("FunctionName")
        fun actionRewardsToBcmRedeemOptionDetail(bcmRedeemOptionDetailsData: BcmRedeemOptionDetailsData): NavDirections =
            ActionRewardsToBcmRedeemOptionDetail(bcmRedeemOptionDetailsData)

        /**
         * Passes false, whereas building ActionRewardsToScratchcard directly defaults forceRefresh
         * to true.
         */
        fun actionRewardsToScratchcard(): NavDirections = ActionRewardsToScratchcard(false)
    }

    /**
     * The argument key keeps the property's spelling, "subsciptionItem", so a reader of this
     * bundle has to use that exact key.
     */
    private data class ActionRewardsToSubscriptionOnboarding(val subsciptionItem: SubscriptionItem?) : NavDirections {
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The interface check runs on every read; if SubscriptionItem implements neither
                // interface, reading arguments throws even when the item is null.
                if (Parcelable::class.java.isAssignableFrom(SubscriptionItem::class.java)) {
                    result.putParcelable("subsciptionItem", this.subsciptionItem as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(SubscriptionItem::class.java)) {
                    result.putSerializable("subsciptionItem", this.subsciptionItem as Serializable?)
                } else {
                    throw UnsupportedOperationException(
                        SubscriptionItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }

        override val actionId: Int
            get() = R.id.action_rewards_to_subscription_onboarding
    }

    private data class ActionRewardsToBcmRedeemOptionDetail(val bcmRedeemOptionDetailsData: BcmRedeemOptionDetailsData) :
        NavDirections {
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(BcmRedeemOptionDetailsData::class.java)) {
                    // The property is non-null, so both casts here are non-null; the key matches
                    // the property name.
                    result.putParcelable("bcmRedeemOptionDetailsData", this.bcmRedeemOptionDetailsData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BcmRedeemOptionDetailsData::class.java)) {
                    result.putSerializable("bcmRedeemOptionDetailsData", this.bcmRedeemOptionDetailsData as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        BcmRedeemOptionDetailsData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }

        override val actionId: Int
            get() = R.id.action_rewards_to_bcm_redeem_option_detail
    }

    class ActionRewardsToSubscriptionDetail : NavDirections {
        // The subscription argument is always null here, so it is stored as null.
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(SubscriptionItem::class.java)) {
                    // Writes an explicit null under "subscription", so the key is still present in
                    // the bundle.
                    result.putParcelable("subscription", null as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(SubscriptionItem::class.java)) {
                    result.putSerializable("subscription", null as Serializable?)
                } else {
                    throw UnsupportedOperationException(
                        SubscriptionItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }

        override val actionId: Int
            get() = R.id.action_rewards_to_subscription_detail

        /**
         * With no state, any two instances are equal, and hashCode uses the class so equal
         * instances hash alike.
         */
        override fun equals(other: Any?): Boolean = this === other || other is ActionRewardsToSubscriptionDetail

        override fun hashCode(): Int = javaClass.hashCode()

        override fun toString(): String = "ActionRewardsToSubscriptionDetail(subscription=null)"
    }


    private data class ActionRewardsToCouponDetail(val rewardId: String) : NavDirections {
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Stores rewardId under the key "rewardId".
                result.putString("rewardId", this.rewardId)
                return result
            }

        override val actionId: Int
            get() = R.id.action_rewards_to_coupon_detail
    }


    /**
     * A data class, so two instances with the same forceRefresh are equal.
     */
    data class ActionRewardsToScratchcard(val forceRefresh: Boolean = true) : NavDirections {
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("forceRefresh", this.forceRefresh)
                return result
            }

        /**
         * Stored once at construction, unlike the getters of the other actions; the value is the
         * same either way.
         */
        override val actionId: Int = R.id.action_rewards_to_scratchcard
    }

}

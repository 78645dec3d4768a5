package hu.jalbenex.core.domain.model.subscription

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * A subscription product (fuel or car-wash subscription) as the backend lists it; once the member
 * bought it, [subscriptionInstance] holds the member's subscription.
 */
@Parcelize
data class SubscriptionItem(
    val id: String,
    val title: String?,
    val description: String?,
    val imagePrimary: String?,
    val price: Double,
    val discountedPrice: Double?,
    val currency: String,
    /** How often one voucher can be used: -1 time-limited, 0 or 1 once, more a counted number. */
    val reusability: Int?,
    val subscriptionInstance: SubscriptionInstance?,
) : Parcelable, Serializable

/** The member's subscription to a product: its card, billing address and state. */
@Parcelize
data class SubscriptionInstance(
    val id: String,
    /** ACTIVE, or CANCELLED (stays valid until [validTo] and is not renewed). */
    val status: String,
    val validTo: String?,
    val bankCardId: String?,
    val billingAddress: SubscriptionBillingAddress?,
    val remainingUsagesOnLatestVoucher: Int?,
    /** What the subscription lacks (a card, a billing address), or null. */
    val alertBanner: AlertBannerType? = null,
) : Parcelable, Serializable {
    val isCancelled: Boolean get() = status == CANCELLED

    companion object {
        const val CANCELLED = "CANCELLED"
    }
}

@Parcelize
data class SubscriptionBillingAddress(val id: String) : Parcelable, Serializable

/** The subscriptions the member bought; null stays null. */
fun List<SubscriptionItem>?.filterMySubscriptions(): List<SubscriptionItem>? = this?.filter { it.subscriptionInstance != null }

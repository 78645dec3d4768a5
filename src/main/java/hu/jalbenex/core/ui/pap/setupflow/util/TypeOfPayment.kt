package hu.jalbenex.core.ui.pap.setupflow.util

import android.os.Parcelable
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem
import kotlinx.parcelize.Parcelize

/** What the payment being set up or authorised pays for. */
sealed class TypeOfPayment : Parcelable {
    /** Fuelling at the pump. */
    @Parcelize
    data object Fueling : TypeOfPayment()

    /** A subscription's purchase (app/subscription/flow/PurchaseScreenAction). */
    @Parcelize
    data class Subscription(val subscriptionItem: SubscriptionItem) : TypeOfPayment()
}

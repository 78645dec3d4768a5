package hu.jalbenex.core.domain.model.pap.cynonor

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.adyen.checkout.components.core.StoredPaymentMethod
import hu.jalbenex.core.util.Listable

/** Title row of a section of the payment details list. */
data class PaymentDetailsHeader(@StringRes val titleResource: Int)

/**
 * A stored payment card as the payment lists show it (payment details, a subscription's cards, the
 * card choice of a payment), with whether it is the one chosen.
 */
data class StoredCard(
    val storedPaymentMethod: StoredPaymentMethod,
    var isSelected: Boolean = false,
) : Listable {
    val id: String get() = storedPaymentMethod.id.orEmpty()
    val brand: String? get() = storedPaymentMethod.brand
    val lastFour: String? get() = storedPaymentMethod.lastFour
    val expiry: String? get() = storedPaymentMethod.expiryMonth?.let { "$it/${storedPaymentMethod.expiryYear.orEmpty()}" }
}

/** The row a section shows while it has nothing to list. */
data class PaymentDetailsEmptyListItem(
    @DrawableRes val iconResource: Int,
    @StringRes val titleResource: Int,
    @StringRes val instructionResource: Int,
)

/** A button row of the payment details list (add a billing address); a tap runs [onClick]. */
class PaymentDetailsButton(@StringRes val titleResource: Int, val onClick: () -> Any?)

/** A row telling that a list could not be loaded; [alertResource] is its text (app/authorization's billing list binder). */
data class LoadingError(@StringRes val alertResource: Int)

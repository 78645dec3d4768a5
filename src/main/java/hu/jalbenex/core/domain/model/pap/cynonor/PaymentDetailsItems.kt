package hu.jalbenex.core.domain.model.pap.cynonor

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** Title row of a section of the payment details list. */
data class PaymentDetailsHeader(@StringRes val titleResource: Int)

/** A stored payment card as the payment details list shows it. */
data class StoredCard(
    val id: String,
    val brand: String?,
    val lastFour: String?,
    val expiry: String?,
)

/** The row a section shows while it has nothing to list. */
data class PaymentDetailsEmptyListItem(
    @DrawableRes val iconResource: Int,
    @StringRes val titleResource: Int,
    @StringRes val instructionResource: Int,
)

package hu.jalbenex.core.ui.compose.component.offerdetail

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import hu.jalbenex.core.R

/** The errors an offer's screen shows: the icon and the text of each. */
enum class OfferErrorType(@DrawableRes val icon: Int, @StringRes val text: Int) {
    GENERAL(R.drawable.ic_offer_error, R.string.error_general),
}

package hu.jalbenex.core.ui.profile.cynonor.error

import androidx.annotation.StringRes
import hu.jalbenex.core.R

/** What could not be deleted, with the texts the delete-error info says it with. */
enum class DeleteErrorInfoScreenConfig(@StringRes val titleRes: Int, @StringRes val messageRes: Int) {
    CARD(R.string.delete_error_card_title, R.string.payment_details_card_removal_error),
}

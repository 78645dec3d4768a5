/*
 * A composable content lambda that shows PersonalizedOfferConsent with agree and disagree
 * callbacks that do nothing.
 */
package hu.jalbenex.core.ui.compose.component.rewards.offers

import androidx.compose.runtime.Composable

internal val personalizedOfferConsentContent: @Composable () -> Unit = {
    PersonalizedOfferConsent(
        onAgreeClicked = {},
        onDisagreeClicked = {},
    )
}

package hu.jalbenex.core.ui.discover.benefits

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import hu.jalbenex.core.ui.compose.extensions.getRemoteStringFor

/**
 * A benefit every member has, whatever the tier: a card with an icon, a title, an optional lead,
 * the body (part of it optionally highlighted) and an optional link to a modal.
 */
data class PermanentBenefit(
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    @StringRes val bodyText: Int,
    @StringRes val leadText: Int? = null,
    @StringRes val highlightText: Int? = null,
    val linkButton: PermanentBenefitLinkButton? = null,
) {
    /** Like [Surprise.isVisible]: an empty remote title hides the benefit. */
    @Composable
    fun isVisible(): Boolean = getRemoteStringFor(title, true).isNotEmpty()
}

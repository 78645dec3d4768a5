/*
 * Shows a full-width tap-to-use button for an offer when either of two offer checks passes, and
 * nothing otherwise.
 */
package hu.jalbenex.core.ui.compose.component.offerdetail

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import hu.jalbenex.core.R.string as CoreStrings
import hu.jalbenex.core.domain.model.CouponItem
import hu.jalbenex.core.ui.compose.component.common.button.CoreButton
import hu.jalbenex.core.ui.compose.extensions.getRemoteStringFor

@Composable
internal fun TapToUseButton(offer: CouponItem, onPress: () -> Unit) {
    // Either check is enough, so an offer with a visible happy-hour badge gets the button even
    // when shouldShowCouponOnLoyalty returns false.
    val show = offer.shouldShowCouponOnLoyalty() || offer.isHappyHourBadgeVisible()
    if (show) {
        // Visibility and enabled state are separate, so a shown button is disabled when
        // offer.isEnabled() is false. onPress takes no offer argument.
        CoreButton(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
            text = getRemoteStringFor(CoreStrings.couponPage_tapToUse),
            enabled = offer.isEnabled(),
            isFullWidth = true,
            onPress = onPress,
        )
    }
}

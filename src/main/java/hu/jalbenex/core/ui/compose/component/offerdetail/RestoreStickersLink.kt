/*
 * Shows a centered, clickable text link below an offer, but only when the Feature.BCM flag is on
 * and the offer carries BenefitTag.BCM. When either check fails, the composable emits nothing and
 * takes no layout space. A tap passes the same offer back through onPress.
 */
package hu.jalbenex.core.ui.compose.component.offerdetail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import hu.jalbenex.core.data.network.model.customer.Feature
import hu.jalbenex.core.data.network.model.loyalty.BenefitTag
import hu.jalbenex.core.domain.model.CouponItem
import hu.jalbenex.core.extensions.isFeatureEnabled
import hu.jalbenex.core.ui.compose.extensions.getRemoteStringFor
import hu.jalbenex.core.R.string as CoreStrings
import hu.jalbenex.core.ui.compose.theme.LocalColorModeScheme as LocalColor
import hu.jalbenex.core.ui.compose.theme.LocalTypographyScheme as LocalTypography

@Composable
internal fun RestoreStickersLink(offer: CouponItem, onPress: (CouponItem) -> Unit) {
    // The flag is read through the current Android Context each time this function composes, and
    // nothing here remembers the result.
    val isBcmFeatureEnabled = LocalContext.current.isFeatureEnabled(Feature.BCM)

    // Both checks must pass, so an offer tagged BCM while the feature is off shows no link.
    if (isBcmFeatureEnabled && offer.tags.contains(BenefitTag.BCM)) {
        // clickable comes before padding in the chain, so the 16 dp sides and 24 dp bottom lie
        // inside the tap area.
        Text(
            modifier = Modifier
                .clickable { onPress(offer) }
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
            text = getRemoteStringFor(CoreStrings.couponPage_bcm_restore_stickers_link),
            color = LocalColor.current.linkDefaultEnabled,
            style = LocalTypography.current.linkLabel1,
            textAlign = TextAlign.Center,
        )
    }
}

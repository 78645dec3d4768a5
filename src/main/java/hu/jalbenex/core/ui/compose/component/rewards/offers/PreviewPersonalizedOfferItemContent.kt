/*
 * Renders the card in a design preview with an enabled demo coupon (id 1) inside 16 dp of padding
 * and wrapped in TPreview, where the empty onPress ignores taps.
 */
package hu.jalbenex.core.ui.compose.component.rewards.offers

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@PreviewTemplate
@Composable
private fun PreviewPersonalizedOfferItem() = TPreview {
    Box(modifier = Modifier.padding(16.dp)) {
        val item = CouponDemoFactory.personalized(id = 1, enabled = true)

        PersonalizedOfferItem(
            offer = item,
            onPress = { },
        )
    }
}

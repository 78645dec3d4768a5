/*
 * Shows a tappable row with a station icon and a link label, but only for offers whose
 * limitedToSeS flag is true. Other offers emit nothing. The row hands the offer back through
 * onPress. The function is public, not internal.
 */
package hu.jalbenex.core.ui.compose.component.offerdetail

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import hu.jalbenex.core.domain.model.CouponItem
import hu.jalbenex.core.ui.compose.extensions.getRemoteStringFor
import hu.jalbenex.core.R.drawable as CoreDrawables
import hu.jalbenex.core.R.string as CoreStrings
import hu.jalbenex.core.ui.compose.theme.LocalColorModeScheme as LocalColor
import hu.jalbenex.core.ui.compose.theme.LocalTypographyScheme as LocalTypography

@Composable
fun StationLink(
    offer: CouponItem,
    onPress: (CouponItem) -> Unit,
) {
    if (offer.limitedToSeS) {
        // clickable is applied before padding, so the padded margin around the icon and label also
        // reacts to taps. Arrangement.Center keeps the pair centered across the full width.
        Row(
            modifier = Modifier
                .clickable { onPress(offer) }
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            // ColorFilter.tint repaints the drawable in the theme's iconDefaultEnabled color, and
            // the 4 dp on each side separates it from the label.
            Image(
                modifier = Modifier.padding(horizontal = 4.dp),
                painter = painterResource(id = CoreDrawables.ic_light_ses_station),
                contentDescription = "stationIcon",
                colorFilter = ColorFilter.tint(LocalColor.current.iconDefaultEnabled)
            )
            // The label is resolved through getRemoteStringFor and drawn in the link color and
            // style taken from the theme locals.
            Text(
                text = getRemoteStringFor(CoreStrings.couponPage_ses_link),
                color = LocalColor.current.linkDefaultEnabled,
                style = LocalTypography.current.linkLabel1,
            )
        }
    }
}

/*
 * Builds the body of a car-wash discount info modal in Compose: a headline title, three cells and
 * a closing disclaimer, stacked in a top-aligned column. Every visible string is fetched by
 * passing a string resource id to getRemoteStringFor. Colors, typography and shapes come from the
 * theme composition locals, so the content follows whatever scheme is provided above it. Cell is
 * the only helper, and the internal entry calls it three times with paired title and description
 * ids.
 */
package hu.jalbenex.core.ui.discover.benefits

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import hu.jalbenex.core.ui.compose.extensions.getRemoteStringFor
import hu.jalbenex.core.ui.compose.theme.LocalColorModeScheme
import hu.jalbenex.core.ui.compose.theme.LocalShapeScheme
import hu.jalbenex.core.ui.compose.theme.LocalTypographyScheme
import hu.jalbenex.core.ui.discover.benefits.R.string as CoreStringMap

@Composable
internal fun CarWashUpdateModalContent() {
    Column(
        modifier = Modifier.padding(top = 8.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            text = getRemoteStringFor(CoreStringMap.car_wash_discount_info_modal_title),
            color = LocalColorModeScheme.current.onSurface,
            style = LocalTypographyScheme.current.headline,
        )
        // The 24 dp spacers frame the three cells as one block, and the 8 dp spacers between them
        // keep the cells grouped.
        Spacer(Modifier.height(24.dp))
        // Each cell takes a title id and then its matching description id. Swapping the two
        // arguments swaps their styles, since the first is shown as body text and the second as a
        // struck-through caption.
        Cell(CoreStringMap.car_wash_discount_info_modal_cell_1_title, CoreStringMap.car_wash_discount_info_modal_cell_1_description)
        Spacer(Modifier.height(8.dp))
        Cell(CoreStringMap.car_wash_discount_info_modal_cell_2_title, CoreStringMap.car_wash_discount_info_modal_cell_2_description)
        Spacer(Modifier.height(8.dp))
        Cell(CoreStringMap.car_wash_discount_info_modal_cell_3_title, CoreStringMap.car_wash_discount_info_modal_cell_3_description)
        Spacer(Modifier.height(24.dp))
        Text(
            text = getRemoteStringFor(CoreStringMap.car_wash_discount_info_modal_disclaimer),
            color = LocalColorModeScheme.current.onSurface,
            style = LocalTypographyScheme.current.headline,
        )
    }
}

@Composable
private fun Cell(
    @StringRes titleRes: Int,
    @StringRes descRes: Int) {
    // The row fills the width and draws the theme surface color in the medium shape, so each cell
    // reads as a card. The card is at least 46 dp tall: the 42 dp icon box plus 2 dp of top and
    // bottom padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = LocalColorModeScheme.current.surface, shape = LocalShapeScheme.current.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .padding(start = 2.dp, top = 2.dp, bottom = 2.dp)
                .size(42.dp),
            contentAlignment = Alignment.Center
        ) {
            // The 32 dp icon is centered in the 42 dp box, leaving 5 dp on each side. With a null
            // contentDescription, accessibility services treat it as decoration.
            Image(
                painter = painterResource(R.drawable.ic_car_wash),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
            )
        }
        Column(
            modifier = Modifier.padding(start = 4.dp, top = 6.dp, end = 12.dp, bottom = 6.dp),
        ) {
            Text(
                text = getRemoteStringFor(titleRes),
                color = LocalColorModeScheme.current.onSurface,
                style = LocalTypographyScheme.current.body
            )
            // The description is drawn in the caption style with a line-through, below the
            // body-styled title.
            Text(
                text = getRemoteStringFor(descRes),
                color = LocalColorModeScheme.current.onSurface,
                textDecoration = TextDecoration.LineThrough,
                style = LocalTypographyScheme.current.caption,
            )
        }
    }
}

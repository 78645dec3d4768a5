/*
 * Draws a dashboard column of tier boxes followed by a "read more" caption. TierometerInfoBox
 * walks the info list and passes each box with its index to TierometerInfoRowWithDecoration. That
 * function picks a layout: with SNOWFALL decoration, the first box is laid over a full-width
 * image; every other box is a plain TierometerInfoRow. Each row shows a red-tinted icon, a title
 * that fills the spare width and an optional value.
 */
package hu.jalbenex.core.ui.dashboard.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.loyalty.DashboardDecoration
import hu.jalbenex.core.data.network.model.loyalty.TierometerBox
import hu.jalbenex.core.data.network.model.loyalty.TierometerInfo
import ui.effects.clickable as clickableWithoutEffect
import hu.jalbenex.core.ui.compose.extensions.getRemoteStringFor
import hu.jalbenex.core.ui.compose.theme.LocalColorModeScheme
import hu.jalbenex.core.ui.compose.theme.LocalDimensionScheme
import hu.jalbenex.core.ui.compose.theme.LocalShapeScheme
import hu.jalbenex.core.ui.compose.theme.LocalTypographyScheme

@Composable
fun TierometerInfoBox(
    tierOMeterInfo: TierometerInfo,
    decoration: DashboardDecoration?,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    // The caller's modifier is chained after fillMaxWidth, so the column fills the width before
    // any caller padding or sizing applies.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The index is passed on so that only the first box (index 0) can receive the seasonal
        // decoration.
        tierOMeterInfo.list.forEachIndexed { index, info ->
            TierometerInfoRowWithDecoration(info, decoration, index)
        }
        Text(
            text = R.string.common_read_more.getRemoteStringFor(),
            modifier = Modifier
                .padding(top = 8.dp)
                .clickableWithoutEffect(remember(onClick) { { onClick?.invoke() } }),
            color = LocalColorModeScheme.current.headerDark,
            style = LocalTypographyScheme.current.bodyCaption
        )
    }
}

@Composable
fun TierometerInfoRow(
    it: TierometerBox,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so padding passed in, such as the decoration offset, sits
    // outside the rounded background.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = LocalColorModeScheme.current.content,
                shape = LocalShapeScheme.current.xLarge
            )
            .padding(horizontal = 16.dp, vertical = 11.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = it.iconResource),
            contentDescription = it.icon,
            colorFilter = ColorFilter.tint(LocalColorModeScheme.current.headerRed)
        )
        // With weight(1f) the title takes all width the icon and value leave, which pushes the
        // value to the row's end.
        Text(
            text = it.title.getParameterizedString(),
            modifier = Modifier.weight(1f),
            color = LocalColorModeScheme.current.textPrimary,
            style = LocalTypographyScheme.current.bodyDefault
        )
        // With a null value only the icon and title are drawn.
        if (it.value != null) {
            Text(
                text = it.value.getParameterizedString(),
                color = LocalColorModeScheme.current.textPrimary,
                style = LocalTypographyScheme.current.bodyDefault
            )
        }
    }
}

@Composable
fun TierometerInfoRowWithDecoration(
    it: TierometerBox,
    decoration: DashboardDecoration?,
    index: Int,
) {
    when {
        // A null decoration, or any index above 0, falls through to the plain row.
        decoration == DashboardDecoration.SNOWFALL && index == 0 -> {
            // The image is drawn first and so lies beneath the row. The row is pushed down by the
            // theme's topPadding, so the image shows above it.
            Box(
                contentAlignment = Alignment.TopCenter
            ) {
                Image(
                    painter = painterResource(id = R.drawable.im_tierometer_xmas),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth
                )
                TierometerInfoRow(
                    it = it,
                    modifier = Modifier.padding(top = LocalDimensionScheme.current.topPadding)
                )
            }
        }
        else -> {
            TierometerInfoRow(it = it)
        }
    }
}

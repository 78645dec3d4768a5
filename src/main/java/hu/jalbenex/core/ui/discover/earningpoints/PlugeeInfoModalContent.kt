/*
 * Shows an informational column of text looked up through getRemoteStringFor, then a link button
 * and a QR code image. The screen does not navigate on its own: the link button passes
 * PlugeeTabletView to the caller's navigationCallback. The image calls openMoloraWeb on the
 * Context that was captured during composition.
 */
package hu.jalbenex.core.ui.discover.earningpoints

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import hu.jalbenex.core.ui.compose.component.common.LinkButton
import hu.jalbenex.core.ui.compose.component.common.Spacer8
import ui.effects.clickable as clickableWithoutEffect
import hu.jalbenex.core.ui.compose.extensions.getRemoteStringFor
import hu.jalbenex.core.ui.compose.extensions.highlightPartOfText
import hu.jalbenex.core.ui.R
import hu.jalbenex.core.ui.compose.theme.LightText
import hu.jalbenex.core.ui.compose.theme.LocalTypographyScheme
import hu.jalbenex.core.ui.compose.theme.getColor
import hu.jalbenex.core.util.openMoloraWeb
import hu.jalbenex.core.ui.discover.DiscoverProgramNavigationTarget

@Composable
fun PlugeeInfoModalContent(navigationCallback: (DiscoverProgramNavigationTarget) -> Unit) {
    // LocalContext.current can only be read in composable scope, so it is captured here for the
    // image's click lambda, which runs later outside composition.
    val context = LocalContext.current

    Column(
        modifier = Modifier.padding(top = 8.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // Both strings are looked up on each composition and handed to highlightPartOfText
        // together, so the second is treated as the part to emphasize within the first.
        val str = getRemoteStringFor(R.string.earningpoint_plugee_info)
        val highlight = getRemoteStringFor(R.string.earningpoint_plugee_info_bold)

        Text(
            text = highlightPartOfText(str, highlight),
            color = Color(getColor(color = LightText)),
            style = LocalTypographyScheme.current.r,
        )

        Spacer8()

        // The tap is delegated to the caller rather than handled here, which lets the host decide
        // how to show the tablet view.
        LinkButton(
            getRemoteStringFor(R.string.earningpoint_plugee_info_tablet),
            onPress = { navigationCallback(DiscoverProgramNavigationTarget.PlugeeTabletView) }
        )

        Spacer8()

        Text(
            text = getRemoteStringFor(R.string.earningpoint_plugee_info_qr),
            color = Color(getColor(color = LightText)),
            style = LocalTypographyScheme.current.p,
        )

        Spacer8()

        Text(
            text = getRemoteStringFor(R.string.earningpoint_plugee_info_plus8),
            color = Color(getColor(color = LightText)),
            style = LocalTypographyScheme.current.u,
        )

        Spacer8()

        // A null contentDescription means accessibility services treat the image as decorative.
        // The click uses the imported variant without a visual effect.
        Image(
            painter = painterResource(R.drawable.earn_points_plugee_qr_code),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .clickableWithoutEffect(onClick = { context.openMoloraWeb() })
        )
    }
}

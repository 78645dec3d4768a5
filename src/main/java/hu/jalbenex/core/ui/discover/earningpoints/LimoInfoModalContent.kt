/*
 * Composes the MOLLimo info modal body as a column aligned to the top and start. It shows a bold
 * headline built from three remote strings, a link button, a schedule text, a warning text and a
 * centred logo that opens a URL when tapped. Navigation from the link button is handed to the
 * caller through navigationCallback. The logo's URL is opened directly through the Android context
 * instead. Every shown text is fetched via composableRemoteString except the URL, which comes from
 * plain string resources.
 */
package hu.jalbenex.core.ui.discover.earningpoints

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import hu.jalbenex.core.ui.R
import hu.jalbenex.core.ui.compose.component.common.LinkButton
import ui.effects.clickable as clickableWithoutEffect
import hu.jalbenex.core.ui.compose.extensions.appendNormalText
import hu.jalbenex.core.ui.compose.extensions.composableRemoteString
import hu.jalbenex.core.ui.compose.extensions.createTextWithMultipleStyles
import hu.jalbenex.core.ui.compose.theme.LocalColorModeScheme
import hu.jalbenex.core.ui.compose.theme.LocalTypographyScheme
import hu.jalbenex.core.util.gotoUrl
import hu.jalbenex.core.ui.discover.DiscoverProgramNavigationTarget

@Composable
fun LimoInfoModalContent(
    navigationCallback: (DiscoverProgramNavigationTarget) -> Unit
) {
    // Read during composition because the click lambda runs outside composition, where
    // LocalContext.current cannot be read.
    val appContext = LocalContext.current
    Column(
        modifier = Modifier
            .padding(top = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The first two headline strings are combined by createTextWithMultipleStyles, and the
        // third is appended after them by appendNormalText. The resulting value becomes the bold
        // Text's content.
        val topText = appendNormalText(
            createTextWithMultipleStyles(
                composableRemoteString(R.string.earnMorePoints_points_earnMorePoints_limoHeadLine_1),
                composableRemoteString(R.string.earnMorePoints_points_earnMorePoints_limoHeadLine_2)
            ),
            composableRemoteString(R.string.earnMorePoints_points_earnMorePoints_limoHeadLine_3)
        )

        Text(
            text = topText,
            color = LocalColorModeScheme.current.textPrimary,
            style = LocalTypographyScheme.current.paragraphBold
        )

        // A Spacer with only bottom padding has no content size, so it acts as an 8dp vertical gap
        // between the column's children.
        Spacer(modifier = Modifier.padding(bottom = 8.dp))
        // The button does not navigate itself. It passes GoToPromotions to the caller's
        // navigationCallback, which decides how to act on it.
        LinkButton(
            text = composableRemoteString(R.string.earnMorePoints_points_windowMolLimoBottomCaption),
            onPress = { navigationCallback(DiscoverProgramNavigationTarget.GoToPromotions) }
        )
        Spacer(modifier = Modifier.padding(bottom = 8.dp))

        Text(
            text = composableRemoteString(R.string.earnMorePoints_points_earnMorePoints_limoSchedule),
            color = LocalColorModeScheme.current.textPrimary,
            style = LocalTypographyScheme.current.smallNormal
        )
        Spacer(modifier = Modifier.padding(bottom = 8.dp))

        // The warning uses tinyNormal, one step below the smallNormal schedule text above it.
        Text(
            text = composableRemoteString(R.string.earnMorePoints_points_earnMorePoints_limoWarning),
            color = LocalColorModeScheme.current.textPrimary,
            style = LocalTypographyScheme.current.tinyNormal
        )
        Spacer(modifier = Modifier.padding(bottom = 8.dp))

        // align(CenterHorizontally) overrides the column's Start alignment for the logo only. The
        // click modifier is the ui.effects.clickable import, aliased here as
        // clickableWithoutEffect.
        Image(
            painter = painterResource(id = R.drawable.logo_molcard),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .clickableWithoutEffect {
                    // The URL is read from resources at click time and opened through gotoUrl on
                    // the captured context. Unlike the link button, this path bypasses
                    // navigationCallback.
                    appContext.gotoUrl(appContext.getString(R.string.earnMorePoints_points_earnMorePoints_mollimo_aldoGyorToUrl))
                }
        )
    }
}

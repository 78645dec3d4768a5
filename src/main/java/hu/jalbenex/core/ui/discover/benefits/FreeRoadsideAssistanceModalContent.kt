/*
 * Builds the body of a modal about a free roadside assistance benefit, stacking a highlighted
 * heading, three rule cards, a second heading, a disclaimer and a continue button from top to
 * bottom. Every text is looked up through getRemoteStringFor by resource id. Colors, typography
 * and shapes come from composition locals read at the top of each composable. The rule cards share
 * ThumbsUpElement, which draws the card and icon and places the caller's content after it.
 */
package hu.jalbenex.core.ui.discover.benefits

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import hu.jalbenex.core.ui.compose.component.common.button.ButtonSizeConfig
import hu.jalbenex.core.ui.compose.component.common.button.CoreButton
import hu.jalbenex.core.ui.compose.extensions.getRemoteStringFor
import hu.jalbenex.core.ui.compose.extensions.highlightPartOfText
import hu.jalbenex.core.ui.compose.theme.LocalColorModeScheme
import hu.jalbenex.core.ui.compose.theme.LocalShapeScheme
import hu.jalbenex.core.ui.compose.theme.LocalTypographyScheme

/**
 * The only input is the optional press handler. When it is null, the button gets an empty lambda,
 * so pressing it does nothing.
 */
@Composable
fun FreeRoadsideAssistanceModalContent(
    onClick: (() -> Unit)? = null
) {
    val colors = LocalColorModeScheme.current
    val typography = LocalTypographyScheme.current
    Column(
        modifier = Modifier
            .padding(top = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Passes the full congratulation text together with a second remote string that marks the
        // part of it to highlight.
        Text(
            text = highlightPartOfText(
                getRemoteStringFor(R.string.benefitFreeRoadsideAssists_congratz),
                getRemoteStringFor(R.string.benefitFreeRoadsideAssists_congratz_plusS)
            ),
            color = colors.primaryTextColor(),
            style = typography.titleStyle
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Both cards carry weight(1f), so they split the width left after the 8dp gap equally.
        // Bottom alignment lines up their bottom edges when the two texts wrap to different
        // heights.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Bottom
        ) {
            ThumbsUpElement(modifier = Modifier.weight(1f)) {
                // The end inset (24dp) is twice the start inset (12dp). The same 12/6/24/6 insets
                // are repeated for every card text so the cards look alike.
                Text(
                    text = getRemoteStringFor(R.string.benefitFreeRoadsideAssists_rule1),
                    modifier = Modifier
                        .padding(
                            start = 12.dp, top = 6.dp, end = 24.dp, bottom = 6.dp
                        ),
                    color = colors.primaryTextColor(),
                    style = typography.bodyStyle,
                )
            }
            ThumbsUpElement(modifier = Modifier.weight(1f)) {
                Text(
                    text = getRemoteStringFor(R.string.benefitFreeRoadsideAssists_rule2),
                    modifier = Modifier
                        .padding(
                            start = 12.dp, top = 6.dp, end = 24.dp, bottom = 6.dp
                        ),
                    color = colors.primaryTextColor(),
                    style = typography.bodyStyle,
                )
            }
        }

        Spacer(modifier = Modifier.height(8.dp))
        // Unlike the pair above, this card spans the full width of the column.
        ThumbsUpElement(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // The inset sits on this inner Column rather than on each Text, so both lines share
            // one 12/6/24/6 padding box.
            Column(
                modifier = Modifier
                    .padding(
                        start = 12.dp, top = 6.dp, end = 24.dp, bottom = 6.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = getRemoteStringFor(R.string.benefitFreeRoadsideAssists_rule3),
                    color = colors.primaryTextColor(),
                    style = typography.bodyStyle,
                )
                Text(
                    text = getRemoteStringFor(R.string.my_molmania_premium),
                    color = colors.primaryTextColor(),
                    style = typography.bodyLargeStyle,
                )
            }
        }

        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = getRemoteStringFor(R.string.benefitFreeRoadsideAssists_urlToRrendetAnchor),
            color = colors.primaryTextColor(),
            style = typography.titleStyle
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = getRemoteStringFor(R.string.benefitFreeRoadsideAssists_disclaimer),
            color = colors.secondaryTextColor(),
            style = typography.captionStyle
        )
        Spacer(modifier = Modifier.height(16.dp))

        // The button is always enabled. Whether a press has any effect depends only on onClick.
        CoreButton(
            text = getRemoteStringFor(R.string.generalContinueButtonText),
            sizeConfig = ButtonSizeConfig.MEDIUM,
            enabled = true,
            onPress = onClick ?: {}
        )
    }

}

// Rounded card with a thumbs-up icon in front of the given content.
@Composable
fun ThumbsUpElement(
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    val colors = LocalColorModeScheme.current
    val shapes = LocalShapeScheme.current
    // The background comes before the caller's modifier in the chain. Any padding the caller
    // passes therefore falls inside the filled shape, while weight or fillMaxWidth still set the
    // card's size.
    Row(
        modifier = Modifier
            .background(color = colors.surfaceColor(), shape = shapes.shape)
            .then(modifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Padding comes before background, so the tint fills only the 40dp square. With 2dp on the
        // start, top and bottom sides, the icon takes at least 44dp of height. A null
        // contentDescription leaves the icon out of accessibility services.
        Image(
            painter = painterResource(id = R.drawable.ico_ThumbsUp),
            contentDescription = null,
            modifier = Modifier
                .padding(
                    start = 2.dp, top = 2.dp, end = 0.dp, bottom = 2.dp
                )
                .size(40.dp)
                .background(
                    color = colors.iconTint(),
                    shape = shapes.shape
                ),
            contentScale = ContentScale.Crop
        )
        // The content follows the icon with no gap and is centered vertically. The card is as tall
        // as the taller of the 44dp icon area and the content.
        content()
    }
}

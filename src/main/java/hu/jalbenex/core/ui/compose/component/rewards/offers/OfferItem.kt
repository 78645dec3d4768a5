/*
 * Draws one offer card from a CouponItem: a rounded background card sits inside a Box, with a
 * remote image, a badge row and a text column stacked over it at fixed offsets. An optional card
 * stack is drawn behind the card. Disabled offers get a grayscale image and disabled text colour.
 * Dark mode and the colour mode choose the background and text colours. fixedWidth switches
 * between a fixed 250dp height and a content-driven height.
 */
package hu.jalbenex.core.ui.compose.component.rewards.offers

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import hu.jalbenex.core.domain.model.CouponItem
import hu.jalbenex.core.ui.compose.component.common.modifier.clickableWithoutEffect
import hu.jalbenex.core.ui.compose.component.common.modifier.dropShadow
import hu.jalbenex.core.ui.compose.theme.LocalColorMode
import hu.jalbenex.core.ui.compose.theme.LocalShapes

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
internal fun OfferItem(
    offer: CouponItem,
    onPress: () -> Unit,
    modifier: Modifier = Modifier,
    maxLines: Int = 4,
    fixedWidth: Boolean = false,
    shape: RoundedCornerShape = LocalShapes.current.card
) {
    val context = LocalContext.current
    val isDark = isSystemInDarkTheme()

    // A null timeLimit still counts as valid here, because null != false is true; only an explicit
    // valid = false hides the expiry badge.
    val isExpiring = offer.isExpiring(context) && offer.timeLimit?.valid != false
    val backgroundColor = offer.getBackgroundColor(isDark, LocalColorMode.current.cardBackground)
    // Disabled offers ignore the offer's own text colour and always use the theme's disabled text
    // colour.
    val textColor = if (offer.isEnabled) {
        offer.getTextColor(isDark, LocalColorMode.current.cardText)
    } else {
        LocalColorMode.current.disabledText
    }
    // A saturation of 0 removes all colour, so disabled offer images show in grayscale; null
    // leaves enabled images untouched.
    val grayScale = if (!offer.isEnabled) ColorFilter.colorMatrix(
        ColorMatrix().apply {
            setToSaturation(0f)
        }
    ) else null

    // IntrinsicSize.Min lets the fillMaxHeight column on the right size itself against the content
    // when the height is not fixed. The caller's modifier is chained after the width, height, clip
    // and click handling.
    Box(
        modifier = Modifier
            .width(161.dp)
            .then(if (fixedWidth) Modifier.height(250.dp) else Modifier.height(IntrinsicSize.Min))
            .clip(shape)
            .clickableWithoutEffect { onPress() }
            .then(modifier)
    ) {
        // This is drawn first so it stays behind the card, peeking out below it in the bottom
        // padding reserved further down.
        if (offer.isCardStackVisible()) {
            CardStack(
                visualAttributes = offer.visualAttributes,
                modifier = Modifier.align(Alignment.BottomCenter)
            )
        }
        // The card surface starts 56dp down and 5dp short of the right edge. The image overhangs
        // its top, and the shadow has room on the right. A bottom inset of 16dp is kept for the
        // card stack or the fixed-height layout, and 0dp otherwise.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    top = 56.dp,
                    end = 5.dp,
                    bottom = if (!offer.isCardStackVisible() && !fixedWidth) 0.dp else 16.dp
                )
                .dropShadow(
                    shape = shape,
                    color = LocalColorMode.current.cardShadow,
                    blur = 7.dp
                )
                .background(backgroundColor, shape)
        )
        // At 120dp tall, the image covers the top 64dp of the card surface (120 − 56). The same
        // placeholder is shown while it loads and if it fails.
        GlideImage(
            contentDescription = "offerImage",
            model = offer.imageUrl,
            contentScale = ContentScale.Crop,
            colorFilter = grayScale,
            modifier = Modifier
                .fillMaxWidth()
                .height(120.dp)
                .padding(end = 5.dp)
                .clip(LocalShapes.current.cardImage),
            loading = placeholder(com.mol.modules.ui.R.drawable.red_image_placeholder),
            failure = placeholder(com.mol.modules.ui.R.drawable.red_image_placeholder),
        )
        // The row starts at 106dp, 14dp above the image's bottom edge, so the badges straddle that
        // edge. The leading weighted spacer pushes them to the right.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            modifier = Modifier
                .padding(top = 106.dp)
        ) {
            Spacer(
                modifier = Modifier.weight(1f, true)
            )
            if (isExpiring) {
                ExpiryBadge(offer.isEnabled)
            }
            if (offer.isValueBadgeVisible()) {
                ValueBadge(offer)
            }
        }
        // The text starts at 136dp, just below the 30dp band reserved for the badge row. Its
        // bottom inset doubles to 32dp when the stack or fixed height needs space.
        Column(
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(
                    top = 106.dp + 30.dp,
                    start = 16.dp,
                    bottom = if (!offer.isCardStackVisible() && !fixedWidth) 16.dp else 32.dp
                )
        ) {
            Row {
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier.weight(0.7f, true)
                ) {
                    Text(
                        text = offer.title,
                        modifier = Modifier.fillMaxWidth(),
                        color = textColor,
                        textAlign = TextAlign.Start,
                        maxLines = if (fixedWidth) maxLines else Int.MAX_VALUE,
                        overflow = TextOverflow.Ellipsis,
                    )
                    HappyHourBadge(offer)
                }
                // This column takes 30% of the width and fills the row height. The spacer
                // therefore keeps the employee badge at the top and the applicability badge at the
                // bottom.
                Column(
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.End,
                    modifier = Modifier
                        .weight(0.3f, true)
                        .fillMaxHeight()
                ) {
                    if (offer.isEmployeeCoupon()) {
                        EmployeeBadge(offer.isEnabled)
                    }
                    Spacer(
                        modifier = Modifier.weight(1f, true)
                    )
                    if (offer.isApplicabilityBadgeVisible()) {
                        // Infinite offers show the infinity badge in place of the applicability
                        // badge.
                        if (offer.isInfinite()) {
                            InfinityBadge(offer.isEnabled)
                        } else {
                            ApplicabilityBadge(offer)
                        }
                    }
                }
            }
        }
    }
}

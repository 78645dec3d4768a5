/*
 * Draws one personalized offer card as a fixed 305 by 152 dp box: a shadowed panel offset to the
 * right, a square image over its left part and a text column with badges on top. Background and
 * text colors come from the offer's own helpers for the current light or dark theme. A disabled
 * offer switches the text to the theme's disabled color and the image to grayscale. Each badge is
 * shown or hidden by its own flag on the offer, and a tap anywhere on the card calls onPress.
 */
package hu.jalbenex.core.ui.compose.component.rewards.offers

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import hu.jalbenex.core.domain.model.CouponItem
import hu.jalbenex.core.ui.R
import hu.jalbenex.core.ui.compose.component.common.modifier.clickableWithoutEffect
import hu.jalbenex.core.ui.compose.component.common.modifier.dropShadow
import hu.jalbenex.core.ui.compose.theme.T

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
@Stable
internal fun PersonalizedOfferItem(
    offer: CouponItem,
    onPress: () -> Unit,
    modifier: Modifier = Modifier,
    maxLines: Int = 3,
) {
    // The same medium shape clips the card and the image and shapes the panel's shadow and fill,
    // so all their corners match.
    val shape = T.shapes.medium

    val context = LocalContext.current
    // A missing time limit counts as valid
    val isExpiring = offer.isExpiring(context) && offer.timeLimit?.valid != false

    val isDark = isSystemInDarkTheme()

    val background = offer.getBackgroundColor(isDark, T.colors.offersBackground)
    // A disabled offer skips the offer's own text color and uses the theme's disabled color in
    // both light and dark mode.
    val content = if (offer.isEnabled) {
        offer.getTextColor(
            isDarkTheme = isDark,
            textColor = T.colors.offersOnBackground,
        )
    } else {
        T.colors.offersDisabled
    }

    // Saturation 0 renders the image in grayscale for a disabled offer, while null leaves an
    // enabled offer's image unchanged.
    val filter = if (offer.isEnabled) {
        null
    } else {
        ColorFilter.colorMatrix(ColorMatrix().apply { setToSaturation(0F) })
    }

    // The caller's modifier is chained after the fixed size, clip and click handler, so it adds to
    // them instead of replacing them.
    Box(
        modifier = Modifier
            // todo: the constants should be extracted
            .width(305.dp)
            .height(152.dp)
            .clip(shape)
            .clickableWithoutEffect { onPress() }
            .then(modifier),
    ) {
        // The card stack is the first child of the Box, so the panel, image and text all paint
        // over it.
        if (offer.isCardStackVisible) {
            CardStack(
                modifier = Modifier
                    .padding(top = 8.dp),
                visualAttributes = offer.visualAttributes,
            )
        }

        // 128 dp serves as both the panel height and the square image side, which leaves 24 dp of
        // the 152 dp card below them.
        val height = 128.dp

        // The panel starts 56 dp from the left, so the 128 dp image at the left edge covers its
        // first 72 dp.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(height)
                .padding(start = 56.dp, end = 5.dp)
                .dropShadow(
                    color = T.colors.shadow,
                    blurRadius = 7.dp,
                    shape = shape,
                )
                .background(color = background, shape = shape),
        )

        // The additional image from the visual attributes is used in place of the plain image URL
        // when it is present, and one placeholder drawable covers both loading and failure.
        GlideImage(
            model = offer.visualAttributes?.additionalImageURL ?: offer.imageUrl,
            contentDescription = "offer image",
            loading = placeholder(R.drawable.im_banner_placeholder),
            failure = placeholder(R.drawable.im_banner_placeholder),
            colorFilter = filter,
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .size(size = height)
                .clip(shape),
        )

        // A 144 dp start padding places the text 16 dp to the right of the image's 128 dp edge.
        Column(
            modifier = Modifier
                .padding(start = 144.dp, top = 16.dp),
        ) {
            val spacing = 4.dp

            Row(
                horizontalArrangement = Arrangement.spacedBy(space = spacing),
            ) {
                // This is the only weighted child of the row, so it takes all the width the badge
                // column leaves free, whatever the 0.75 value.
                Column(
                    verticalArrangement = Arrangement.spacedBy(space = spacing),
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .weight(weight = 0.75F, fill = true),
                ) {
                    HappyHourBadge(
                        item = offer,
                    )

                    Text(
                        text = offer.title,
                        maxLines = maxLines,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier
                            .fillMaxWidth(),
                        color = content,
                    )
                }

                Column(
                    verticalArrangement = Arrangement.spacedBy(space = spacing),
                    horizontalAlignment = Alignment.End,
                    modifier = Modifier
                        .widthIn(min = 32.dp),
                ) {
                    // An infinite offer shows the infinity badge in place of the applicability
                    // badge, and neither appears unless the applicability flag is set.
                    if (offer.isApplicabilityBadgeVisible) {
                        if (offer.isInfinite) {
                            InfinityBadge(isEnabled = offer.isEnabled)
                        } else {
                            ApplicabilityBadge(
                                item = offer,
                            )
                        }
                    }

                    if (offer.isEmployeeCoupon) {
                        EmployeeBadge(isEnabled = offer.isEnabled)
                    }
                }
            }

            // The card bounds the column's height, so this spacer pushes the bottom row down. The
            // row's 28 dp padding then ends it 124 dp from the card top, 4 dp above the panel's
            // bottom.
            Spacer(
                modifier = Modifier
                    .weight(weight = 1F, fill = true),
            )

            Row(
                horizontalArrangement = Arrangement.spacedBy(space = spacing),
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 28.dp),
            ) {
                // This spacer pushes the expiry and value badges to the right end of the row.
                Spacer(
                    modifier = Modifier
                        .weight(weight = 1F, fill = true),
                )

                // The expiry badge is added before the value badge, so the value badge sits
                // rightmost when both show.
                if (isExpiring) {
                    ExpiryBadge(isEnabled = offer.isEnabled)
                }

                if (offer.isValueBadgeVisible) {
                    ValueBadge(
                        offer = offer,
                    )
                }
            }
        }
    }
}

/*
 * Draws a challenge detail card in Compose. The outer Box layers an optional stack of shadow
 * cards, a padded column with the title, the description and, for punch cards, a stamp area and a
 * missing-stamps line, and finally a corner label for special offers. ChallengeBadge measures
 * itself and reports its width through a callback. The caller keeps that width in remembered state
 * and uses it as end padding on the text next to the badge, so the layout settles on a second
 * composition.
 */
package hu.jalbenex.core.ui.challenges.details.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import hu.jalbenex.core.domain.model.ChallengeDetails
import hu.jalbenex.core.ui.R
import hu.jalbenex.core.ui.compose.component.common.badge.Badge
import hu.jalbenex.core.ui.compose.component.common.badge.BadgeSize
import hu.jalbenex.core.ui.compose.component.rewards.offers.CardStack
import hu.jalbenex.core.ui.compose.component.rewards.offers.StackConfig
import hu.jalbenex.core.ui.compose.extensions.highlightPartOfText
import hu.jalbenex.core.ui.compose.extensions.getRemoteStringFor as getRemoteString
import hu.jalbenex.core.ui.compose.extensions.getRemoteStringForArgs
import ui.effects.dropShadow
import hu.jalbenex.core.ui.compose.modifier.extension.optional
import hu.jalbenex.core.ui.compose.theme.LocalColorModeScheme
import hu.jalbenex.core.ui.compose.theme.LocalDimensionScheme
import hu.jalbenex.core.ui.compose.theme.LocalShapeScheme
import hu.jalbenex.core.ui.compose.theme.LocalTypographyScheme

@Composable
fun Card(challenge: ChallengeDetails, cardCount: Int, color: Long = 0) {
    val colorScheme = LocalColorModeScheme.current
    val borderColor = colorScheme.highlight
    val density = LocalDensity.current
    val dimensionScheme = LocalDimensionScheme.current
    // Converted to pixels because drawRoundRect inside drawBehind takes pixel values; it becomes
    // the corner radius of the special-offer border.
    val stampY = with(density) { dimensionScheme.radius.card.toPx() }
    // Stroke width of the special-offer border, 2dp in pixels.
    val dotHeight = with(density) { 2.dp.toPx() }
    val hasCards = cardCount > 0
    val shapeScheme = LocalShapeScheme.current
    Box {

        // Emitted first, so the stack sits behind the column; bottom alignment lets the shadow
        // cards show below it.
        if (hasCards) {
            CardStack(
                modifier = Modifier.align(Alignment.BottomCenter),
                config = StackConfig.Large,
                numberOfShadows = cardCount
            )
        }

        // Modifier order matters: the outer padding leaves room for the stack and shadow, the
        // shadow only appears with the stack, and the border is chained after the background so it
        // paints over the surface colour; the last padding insets the content inside the border.
        Column(
            Modifier
                .fillMaxWidth()
                .padding(16.dp, 20.dp)
                .optional(hasCards) {
                    dropShadow(
                        LocalShapeScheme.current.card,
                        LocalColorModeScheme.current.shadow,
                        7f
                    )
                }
                .background(
                    color = colorScheme.surface,
                    shape = shapeScheme.card
                )
                .optional(challenge.isSpecialOffer()) {
                    drawBehind {
                        // Rounded border around special offers
                        drawRoundRect(
                            color = borderColor,
                            cornerRadius = CornerRadius(stampY),
                            style = Stroke(width = dotHeight)
                        )
                    }
                }
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val typographyScheme = LocalTypographyScheme.current
            Text(
                text = challenge.title,
                color = colorScheme.textPrimary,
                style = typographyScheme.title,
            )
            Spacer(modifier = Modifier.height(8.dp))

            Box(Modifier.fillMaxWidth()) {
                // Starts at 0.dp, so the first pass lays the description out at full width; once
                // the badge reports its width, the padding changes and the text reflows clear of
                // it.
                var yOffset by remember { mutableStateOf(0.dp) }
                // A null description is shown as empty text rather than skipped.
                val descriptionHtml = challenge.description ?: ""
                Text(
                    text = descriptionHtml,
                    modifier = Modifier.padding(end = yOffset),
                    color = colorScheme.textPrimary,
                    style = typographyScheme.body,
                )

                // Punch cards place the badge beside the missing-stamps line instead, so a card
                // shows at most one ChallengeBadge.
                if (!challenge.isPunchCard()) {
                    ChallengeBadge(details = challenge, cardCount = cardCount, textSize = 16.toFloat()) { width ->
                        yOffset = width
                    }

                }
            }

            if (challenge.isPunchCard()) {
                Spacer(modifier = Modifier.height(32.dp))
                StampArea(challenge = challenge)
                Spacer(modifier = Modifier.height(32.dp))
                Box(Modifier.fillMaxWidth()) {
                    var bottomPaddingDp by remember { mutableStateOf(0.dp) }

                    // Null counts are treated as 0; for example, 10 total stamps with a null
                    // collected count gives 10 missing.
                    val missingStamps = (challenge.totalStamps ?: 0) - (challenge.collectedStamps ?: 0)
                    val text = getRemoteStringForArgs(missingStamps, id = R.string.challenge_details_missing_stamps)
                    // The full sentence and the part to highlight are formatted with the same
                    // count, so the highlighted text can match a piece of the full sentence.
                    val annotated = text.highlightPartOfText(
                        getRemoteStringForArgs(
                            missingStamps,
                            id = R.string.challenge_details_missing_stamps_highlight
                        ),
                    )

                    Text(
                        text = annotated,
                        modifier = Modifier.padding(end = bottomPaddingDp),
                        color = colorScheme.textSecondary,
                        style = typographyScheme.label,
                    )
                    ChallengeBadge(details = challenge, cardCount = cardCount, textSize = 16.toFloat()) { width ->
                        bottomPaddingDp = width
                    }
                }
            }
        }

        // Drawn last so the label sits above the column, inset 8dp from the top-end corner.
        if (challenge.isSpecialOffer()) {
            Badge(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(x = (-8).dp, y = 8.dp),
                text = getRemoteString(R.string.hotline_offers_availableInStoreLabel),
                backgroundColor = colorScheme.secondary,
                selectedTextColor = colorScheme.highlight,
            )
        }
    }

}

@Composable
fun BoxScope.ChallengeBadge(
    details: ChallengeDetails,
    cardCount: Int,
    textSize: Float,
    onPositioned: (width: Dp) -> Unit
) {
    val density = LocalDensity.current
    // Exactly one of the pair is non-null. A negative count gives the infinite icon and no text. A
    // null count becomes 0, so it shows the completion text formatted with 0. A count of 5 gives
    // that text formatted with 5 and no icon.
    val (imageId, badgeText) = (details.campaignCompletionMaxCount ?: 0).let { count ->
        val imageId =
            if (count < 0) hu.jalbenex.core.ui.compose.R.drawable.ic_infinite else null
        val badgeText =
            if (count >= 0) getRemoteStringForArgs(count, id = R.string.challenge_details_completion_count) else null
        imageId to badgeText
    }
    // With no cards the badge is never placed, so onPositioned never fires and the caller's
    // padding stays at 0.dp.
    if (cardCount > 0) {
        val colorScheme = LocalColorModeScheme.current
        val backgroundColor = colorScheme.primary
        val dotColor = colorScheme.onPrimary
        // The offset pushes the badge 8dp plus textSize dp past the end edge, 24dp for a textSize
        // of 16. The reported width subtracts textSize again, so a 60dp badge yields 44dp of end
        // padding.
        Badge(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .offset(
                    x = 8.dp + textSize.dp,
                    y = 0.dp
                )
                .onGloballyPositioned { coordinates ->
                    // Space the neighbouring text needs to stay clear of the badge
                    onPositioned(with(density) { coordinates.size.width.toDp() } - textSize.dp)
                },
            text = badgeText,
            backgroundColor = backgroundColor,
            startDrawable = imageId,
            size = BadgeSize.LARGE,
            selectedTextColor = dotColor,
        )
    }
}

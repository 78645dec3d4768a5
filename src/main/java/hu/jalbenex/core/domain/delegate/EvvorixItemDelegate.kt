/*
 * Draws one orange campaign card for an AgencyGame and builds a sample AgencyGame for it. A Column
 * stacks a banner image, the campaign name, an optional description and a button. A Box then
 * layers a status badge over them and, only when agencyGame.consented is true, a round clip button
 * at the top-end corner. Taps on the card body and on the button call onAction, the clip button
 * calls onDetails, and taps on the loaded banner are absorbed. In inspection mode a bundled
 * drawable replaces the network image.
 */
package hu.jalbenex.core.domain.delegate

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder

import hu.jalbenex.core.data.network.model.loyalty.campaigns.AgencyGame
import hu.jalbenex.core.data.network.model.loyalty.campaigns.AgencyGameExt
import hu.jalbenex.core.data.network.model.loyalty.campaigns.AgencyGameSubtype
import hu.jalbenex.core.data.network.model.loyalty.campaigns.CampaignStatus
import hu.jalbenex.core.data.network.model.loyalty.campaigns.CampaignViewType
import hu.jalbenex.core.data.network.model.loyalty.campaigns.ChallengeType
import hu.jalbenex.core.domain.R
import hu.jalbenex.core.ui.compose.component.common.badge.Badge
import hu.jalbenex.core.ui.compose.component.common.button.ButtonSizeConfig
import hu.jalbenex.core.ui.compose.component.common.button.ButtonType
import hu.jalbenex.core.ui.compose.component.common.button.CoreButton
import hu.jalbenex.core.ui.compose.component.common.modifier.clickableWithoutEffect
import hu.jalbenex.core.ui.compose.component.common.modifier.dropShadow
import hu.jalbenex.core.ui.compose.extensions.getRemoteStringFor
import hu.jalbenex.core.ui.compose.modifier.extension.customPadding
import hu.jalbenex.core.ui.compose.theme.LocalColorModeScheme
import hu.jalbenex.core.ui.compose.theme.LocalShapeScheme
import hu.jalbenex.core.ui.compose.theme.LocalTypographyScheme

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
internal fun EvvorixItem(
    game: AgencyGame,
    onAction: (AgencyGame) -> Unit = {},
    onDetails: (AgencyGame) -> Unit = {}
) {
    // One flag drives the badge text, its icon and background, and whether the details button is
    // drawn at all.
    val isEarned = game.agencyGame.consented

    // A Box is used so the badge and details button can sit on top of the Column. The card has
    // 16dp padding at start, top and end but none at the bottom.
    Box(
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .background(Color(0xFFFF6600), LocalShapeScheme.current.medium)
            .clickableWithoutEffect { onAction(game) }
    ) {
        Column {
            // LocalInspectionMode is true in tooling previews. There a local drawable is drawn
            // instead of loading imageUrl through Glide.
            if (LocalInspectionMode.current) {
                // The background comes before clip, so the colour is drawn in the medium shape
                // itself.
                Image(
                    painter = painterResource(hu.jalbenex.core.domain.R.drawable.evvorix_preview),
                    contentDescription = null,
                    modifier = Modifier
                        .background(Color(0xFFFD9D1F), LocalShapeScheme.current.medium)
                        .fillMaxWidth()
                        .height(142.dp)
                        .clip(LocalShapeScheme.current.medium)
                )
            } else {
                // The same placeholder is used while loading and on failure, so a missing or
                // failing image still leaves a 142dp banner.
                GlideImage(
                    model = game.agencyGame.imageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(142.dp)
                        // Swallows taps on the image so they don't reach the card
                        .clickableWithoutEffect { }
                        .clip(LocalShapeScheme.current.medium),
                    contentScale = ContentScale.Crop,
                    loading = placeholder(hu.jalbenex.core.domain.R.drawable.evvorix_bg),
                    failure = placeholder(hu.jalbenex.core.domain.R.drawable.evvorix_bg)
                )
            }

            // Text uses 12dp side padding inside the card, on top of the card's own outer padding.
            Text(
                text = game.campaignName,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, top = 8.dp, end = 12.dp),
                color = LocalColorModeScheme.current.textOnPrimary,
                style = LocalTypographyScheme.current.titleMedium
            )

            // A null description is skipped entirely, so the button follows the name directly.
            game.campaignDescription?.let { description ->
                Text(
                    text = description,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 12.dp, top = 12.dp, end = 12.dp),
                    color = LocalColorModeScheme.current.textOnPrimary,
                    style = LocalTypographyScheme.current.bodySmall
                )
            }

            // The button and the card body both call onAction, so tapping either one triggers the
            // same action.
            CoreButton(
                text = getRemoteStringFor(R.string.game_details_fragment_ok_btn),
                modifier = Modifier.customPadding(horizontal = 12.dp, bottom = 16.dp),
                size = ButtonSizeConfig.SMALL,
                type = ButtonType.PRIMARY_CONTRAST,
                saveMinZone = true,
                onClick = { onAction(game) }
            )
        }
        // The badge is declared after the Column, so it is drawn over the banner at the Box's
        // default top-start position. The (-4, 16) dp offset moves it 4dp left, past the card's
        // start edge, and 16dp down.
        Badge(
            text = getRemoteStringFor(
                if (isEarned) {
                    // This text is used when consented is true. The same condition picks the star
                    // icon and the positive background.
                    R.string.jobbpontos_evvorix_main_page_status_banner_dynamic_achieved_star
                } else {
                    // This text is used when consented is false, together with the info icon and
                    // the secondary background.
                    R.string.jobbpontos_evvorix_main_page_status_banner_dynamic_available_star
                }
            ),
            textColor = LocalColorModeScheme.current.textOnPrimary,
            iconResourceId = if (isEarned) R.drawable.ic_star_black else R.drawable.ic_info_default_input,
            iconColor = LocalColorModeScheme.current.iconPrimary,
            background = if (isEarned) LocalColorModeScheme.current.backgroundPositive
                else LocalColorModeScheme.current.backgroundSecondary,
            expanded = false,
            modifier = Modifier.offset((-4).dp, 16.dp)
        )
        // Only consented games get this button, so onDetails can fire only for them.
        if (isEarned) {
            // The order of these modifiers matters. The click area includes the outer 16dp
            // padding, the circle background and shadow are applied inside that padding, and the
            // inner 12dp padding keeps the icon inside the circle.
            Box(modifier = Modifier.align(Alignment.TopEnd)
                .clickableWithoutEffect {
                    onDetails(game)
                }
                .padding(16.dp)
                .background(
                    LocalColorModeScheme.current.backgroundPrimary,
                    CircleShape
                )
                .dropShadow(CircleShape, LocalColorModeScheme.current.shadow, 24.dp, 8.dp, 0.dp, 0.dp)
                .padding(12.dp)) {
                Image(
                    painter = painterResource(id = R.drawable.ic_clip),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(LocalColorModeScheme.current.iconSecondary)
                )
            }

        }

    }

}

/**
 * Builds a fixed AgencyGame whose agencyGame.consented follows isEarned, so EvvorixItem can be
 * drawn in either badge state without network data. Both dates are read from the current time, and
 * every other field is a literal.
 */
fun previewAgencyGame(isEarned: Boolean): AgencyGame {
    return AgencyGame(
        startDate = System.currentTimeMillis(),
        endDate = System.currentTimeMillis(),
        campaignDescription = "campaignDescription",
        campaignType = ChallengeType.other,
        campaignId = "campaignId",
        campaignName = "campaignName",
        campaignCategory = "category",
        rewardIconUrl = null,
        rewardTitle = null,
        rewardValue = null,
        campaignStatus = CampaignStatus.Active,
        campaignViewType = CampaignViewType.Simple_challenge_view,
        consentConfirmed = true,
        agencyGame = AgencyGameExt(
            promoId = "extPromoId",
            imageUrl = "imageUrl",
            generalTermsConditionsUrl = "generalTermsConditionsUrl",
            privacyPolicyUrl = "privacyPolicyUrl",
            winnersUrl = "winnersUrl",
            rulesUrl = "rulesUrl",
            consented = isEarned,
            dailyUsage = 0,
            dailyLimit = 0,
            campaignCrmId = "campaignCrmId",
            subType = AgencyGameSubtype.EVVORIX
        ),
        challengesQty = 3,
        achievementsQty = 1
    )
}

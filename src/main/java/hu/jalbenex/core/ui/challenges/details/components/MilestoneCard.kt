/*
 * Renders one challenge milestone as a card with a status icon, the milestone name and, while it
 * is uncompleted, a lock icon. Completed milestones get a second footer row. The colours are
 * chosen up front from isLocked and the milestone's fields, using the theme's composition locals.
 * The footer shows one of three things: a link that calls back into fragment to open the coupon,
 * an exchange note when points are set, or a plain completion note. If fragment is left null, the
 * link still appears, but pressing it calls nothing.
 */
package hu.jalbenex.core.ui.challenges.details.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.MilestoneItem
import hu.jalbenex.core.ui.challenges.details.ChallengeDetailsFragment
import hu.jalbenex.core.ui.compose.component.common.LinkButton
import hu.jalbenex.core.ui.compose.extensions.getRemoteStringFor
import hu.jalbenex.core.ui.compose.theme.LocalColorModeScheme
import hu.jalbenex.core.ui.compose.theme.LocalShapeScheme
import hu.jalbenex.core.ui.compose.theme.LocalTypographyScheme

@Composable
internal fun MilestoneCard(
    milestone: MilestoneItem,
    isLocked: Boolean,
    fragment: ChallengeDetailsFragment? = null,
) {
    val icon = if (milestone.completed) R.drawable.mol_check_in_a_circle else R.drawable.mol_ellipse_icon
    // Locked cards and completed milestones with an unredeemed reward (no points) are highlighted
    val iconColor = if (isLocked || (milestone.completed && !milestone.redeemed && milestone.points == null)) {
        LocalColorModeScheme.current.iconHighlighted
    } else {
        LocalColorModeScheme.current.iconDefault
    }
    // The lock tint changes only with isLocked, and the lock icon itself is drawn only for
    // uncompleted milestones.
    val lockColor = if (isLocked) LocalColorModeScheme.current.iconLocked else LocalColorModeScheme.current.iconDefault
    // The text uses the same highlight condition as the icon, so both stay in step. For example, a
    // completed, unredeemed milestone with null points gets highlighted text.
    val textColor = if (isLocked || (milestone.completed && !milestone.redeemed && milestone.points == null)) {
        LocalColorModeScheme.current.textHighlighted
    } else {
        LocalColorModeScheme.current.textDefault
    }
    // Only an unlocked, uncompleted milestone gets the highlighted background, which is the
    // opposite case from the icon and text highlight.
    val backgroundColor = if (isLocked || milestone.completed) {
        LocalColorModeScheme.current.backgroundDefault
    } else {
        LocalColorModeScheme.current.backgroundHighlighted
    }

    // The padding before background acts as an outer margin that the card shape does not cover.
    // The padding after it insets the content inside the shape. Swapping them would change which
    // spacing is coloured.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = 8.dp)
            .background(backgroundColor, LocalShapeScheme.current.card)
            .padding(16.dp),
    ) {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Image(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(iconColor),
            )
            // weight(1f) lets the name take all remaining width, which pushes the lock icon to the
            // far end of the row.
            Text(
                text = milestone.name,
                style = LocalTypographyScheme.current.titleMedium,
                color = textColor,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 8.dp),
            )
            // Uncompleted milestones show the lock whether or not isLocked is set; isLocked only
            // changes its tint.
            if (!milestone.completed) {
                Image(
                    painter = painterResource(id = R.drawable.mol_lock),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(lockColor),
                )
            }
        }

        if (milestone.completed) {
            Row(
                horizontalArrangement = Arrangement.End,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
            ) {
                // Any non-null points value rules out the coupon link, even when couponId is set.
                // remember is keyed on fragment and milestone, so the callback is rebuilt only
                // when either one changes.
                if (milestone.couponId != null && milestone.points == null) {
                    LinkButton(
                        text = getRemoteStringFor(R.string.View_Milestone_Completed_CTA),
                        onPress = remember(fragment, milestone) {
                            { fragment?.openMilestoneCoupon(milestone) }
                        },
                    )
                } else if (milestone.points != null) {
                    Text(
                        text = getRemoteStringFor(R.string.View_Milestone_Exchange_Info),
                        style = LocalTypographyScheme.current.bodyMedium,
                        color = LocalColorModeScheme.current.textInfo,
                    )
                } else {
                    // This branch covers a completed milestone with neither a coupon nor points.
                    Text(
                        text = getRemoteStringFor(R.string.View_Milestone_Completed_Info),
                        style = LocalTypographyScheme.current.bodyMedium,
                        color = LocalColorModeScheme.current.textInfo,
                    )
                }
            }
        }
    }
}

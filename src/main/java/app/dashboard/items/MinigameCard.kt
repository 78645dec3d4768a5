/*
 * Draws one minigame as a clickable card row, with an icon on the left and three text lines on the
 * right. The icon and all three texts are chosen from the minigame's game type, and the last line
 * shows the campaign end date. Tapping anywhere on the card calls onClick with the same minigame.
 */
package app.dashboard.items

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.di.factory.StringResources
import hu.jalbenex.core.R
import app.ui.common.ShimmerTheme
import app.ui.text.appStringResource
import hu.jalbenex.core.data.network.model.loyalty.campaigns.minigame.Minigame
import ui.effects.appClickable
import java.util.Date

@Composable
fun MinigameCard(
    minigame: Minigame,
    modifier: Modifier,
    onClick: (Minigame) -> Unit,
) {
    val context = LocalContext.current
    // The date format is rebuilt from the current context and the dateFormat string resource on
    // every recomposition.
    val dateFormat = StringResources.dateFormat(context, R.string.dateFormat)
    
    // Modifier order matters here. The caller's modifier applies first, and the background sits
    // behind the clickable area. Padding comes last, so the 16dp inset lies inside both the
    // coloured card and the touch target.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(color = ShimmerTheme.colors.cardBackground, shape = ShimmerTheme.shapes.card)
            .appClickable { onClick(minigame) }
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null content description marks the icon as decorative for accessibility services.
        Image(
            painter = painterResource(minigame.minigameAttributes.gameType.minigameIcon),
            contentDescription = null,
        )
        
        Column {
            Text(
                text = appStringResource(minigame.minigameAttributes.gameType.cardLine1),
                color = ShimmerTheme.colors.textPrimary,
                style = ShimmerTheme.typography.body,
            )
            
            Text(
                text = appStringResource(minigame.minigameAttributes.gameType.cardLine2),
                modifier = Modifier.padding(vertical = 6.dp),
                color = ShimmerTheme.colors.textSecondary,
                style = ShimmerTheme.typography.title,
            )
            
            // The validity string takes the formatted campaignDateTo as its format argument.
            Text(
                text = appStringResource(
                    minigame.minigameAttributes.gameType.cardValidity,
                    dateFormat.format(Date(minigame.campaignDateTo)),
                ),
                color = ShimmerTheme.colors.textPrimary,
                style = ShimmerTheme.typography.body,
            )
        }
    }
}

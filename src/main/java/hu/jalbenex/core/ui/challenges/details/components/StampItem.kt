/*
 * Draws one 48 dp stamp place of a stamp card, using the theme's colours and stamp shape.
 */
package hu.jalbenex.core.ui.challenges.details.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import hu.jalbenex.core.domain.model.ChallengeDetails
import hu.jalbenex.core.ui.compose.modifier.extension.optional
import hu.jalbenex.core.ui.compose.theme.LocalColorModeScheme
import hu.jalbenex.core.ui.compose.theme.LocalShapeScheme

/**
 * One stamp place of a stamp card: filled with the challenge's stamp icon (tilted by [rotation])
 * once [collected], outlined where a milestone is reached.
 */
@Composable
fun stampItem(collected: Boolean, challenge: ChallengeDetails, isMilestone: Boolean, rotation: Float) {
    val colors = LocalColorModeScheme.current
    val shape = LocalShapeScheme.current.stampShape
    // A collected place is filled with the used-stamp container colour and any other place with
    // the plain container colour. Only a milestone place gets the 2 dp border, which optional adds
    // when isMilestone holds, in the same shape as the background.
    Box(
        Modifier
            .size(48.dp)
            .background(if (collected) colors.usedStampContainer else colors.stampContainer, shape)
            .optional(isMilestone) { border(2.dp, colors.stampBorder, shape) },
        contentAlignment = Alignment.Center,
    ) {
        // An uncollected place stays empty, showing its background only.
        if (collected) StampIcon(challenge, rotation)
    }
}

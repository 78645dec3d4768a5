package minigame.rive

import android.os.Build
import android.os.VibrationEffect
import androidx.annotation.RequiresApi
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.effects.CornerShape
import ui.effects.shimmer

/** Stands in place of the game's animation while there is none to load. */
@Composable
internal fun ShimmerPlaceholder(modifier: Modifier) {
    Box(modifier.shimmer(CornerShape.RoundedRect(16.dp)))
}

/** The light tick a round's haptic feedback plays. */
@RequiresApi(Build.VERSION_CODES.Q)
internal fun tickEffect(): VibrationEffect = VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK)

package ui.effects

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

// Klickbar utan indikation och utan egen interaktionskälla.
fun Modifier.clickable(onClick: () -> Unit): Modifier = clickable(
    interactionSource = null,
    indication = null,
    enabled = true,
    onClick = onClick
)

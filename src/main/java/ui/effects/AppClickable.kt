package ui.effects

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** Makes the element tappable; a tap runs [onClick]. */
fun Modifier.appClickable(onClick: () -> Unit): Modifier = clickable(onClick = onClick)

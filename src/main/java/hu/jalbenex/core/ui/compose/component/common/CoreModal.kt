/*
 * Shows a bottom sheet over a dimmed scrim that slides up on entry and slides back down before
 * reporting dismissal. One `visible` flag drives both the scrim colour animation and the sheet's
 * AnimatedVisibility. The back press, a scrim tap, the close icon and the `onClose` handed to
 * content all just set that flag to false. `onDismiss` runs only from the colour animation's
 * finish listener.
 */
package hu.jalbenex.core.ui.compose.component.common

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import hu.jalbenex.core.ui.R
import ui.effects.clickable as clickableWithoutEffect
import hu.jalbenex.core.ui.compose.modifier.extension.optional
import hu.jalbenex.core.ui.compose.theme.LocalColorModeScheme as LocalColors
import hu.jalbenex.core.ui.compose.theme.LocalShapeScheme as LocalShapes
import hu.jalbenex.core.ui.compose.theme.LocalTypographyScheme as LocalTypographies

@Composable
fun CoreModal(
    title: String?,
    onDismiss: (() -> Unit)? = null,
    content: @Composable (onClose: () -> Unit) -> Unit
) {
    val inspectionMode = LocalInspectionMode.current
    // Starts false so the effect below flips it to true, giving AnimatedVisibility a change to
    // animate; in inspection mode it starts true so previews show the sheet at once.
    var visible by remember { mutableStateOf(inspectionMode) }

    // Remembered so content receives the same lambda on every recomposition.
    val onClose = remember {{ visible = false }}

    // The Unit key never changes, so this runs once, after the first composition.
    LaunchedEffect(Unit) {
        visible = true
    }

    // Closing through the flag lets the exit slide and fade play instead of leaving at once.
    BackHandler (onBack = remember { {visible = false} })

    val scrimColor = Color.Black.copy(alpha = 0.3f)

    // `onDismiss` fires only when an animation finishes with `visible` false, that is once the
    // scrim has faded to transparent.
    val bgColor by animateColorAsState(
        targetValue = if(visible) scrimColor else Color.Transparent,
        animationSpec = keyframes {
            // The keyframes block is re-read with the current flag: when closing, the fade starts
            // pinned at the scrim colour; when opening, no keyframe is added.
            if (!visible) scrimColor at 0
        },
        label = "BGColor",
        finishedListener = { if(!visible) onDismiss?.invoke() }
    )

    // The full-screen box turns taps outside the sheet into a close, and BottomCenter keeps the
    // sheet on the bottom edge.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(bgColor)
            .clickableWithoutEffect(remember { {visible = false} }),
        contentAlignment = Alignment.BottomCenter
    ) {
        // Offsets equal to the full height `it` start and end the sheet just below the screen.
        AnimatedVisibility(
            visible = visible,
            enter = slideInVertically { it },
            exit = slideOutVertically { it }
        ) {
            // The empty click handler consumes taps on the sheet so they never reach the scrim's
            // close handler.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = LocalColors.current.surface(),
                        shape = modalShape
                    )
                    .clickableWithoutEffect { }
                    .padding(24.dp)
            ) {
                Row(
                    modifier = Modifier
                        .optional(title != null) {
                            // With a null title the row still holds an empty Text and the close
                            // icon, just without this gap.
                            padding(bottom = 8.dp)
                        }
                ) {
                    // The weight fills the free width, pushing the icon to the end.
                    Text(
                        text = title ?: "",
                        modifier = Modifier.weight(1f),
                        color = LocalColors.current.onSurface(),
                        style = LocalTypographies.current.title
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    Image(
                        painter = painterResource(id = R.drawable.ic_modal_close),
                        contentDescription = null,
                        modifier = Modifier
                            .clickableWithoutEffect(remember { {visible = false} }),
                        colorFilter = ColorFilter.tint(color = LocalColors.current.onSurface())
                    )
                }
                // Content that calls `onClose` gets the animated close, and dismissal follows when
                // the fade ends.
                content(onClose)
            }
        }
    }
}

// Top corners follow the theme shape, bottom corners stay square.
private val modalShape: CornerBasedShape
    /**
     * As a composable getter it reads the theme on each access, so a changed shape scheme is
     * picked up on recomposition.
     */
    @Composable get() = LocalShapes.current.large.copy(
        bottomStart = ZeroCornerSize,
        bottomEnd = ZeroCornerSize
    )

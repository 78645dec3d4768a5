package hu.jalbenex.core.ui.compose.component.common.modifier

import android.graphics.Rect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import java.util.UUID

/**
 * The view modifier to react to change of view visibility on the screen.
 *
 * @param rect The area in which the view counts as visible; the visible area of the host view when null.
 * @param onVisible The callback to be called when the visibility of view changes.
 *
 * @return The modifier with composed modifier provided.
 */
fun Modifier.onVisibilityChange(
  rect: Rect?,
  onVisible: (UUID, Boolean) -> Unit,
) = composed {
  val view = LocalView.current
  // Starts null so nothing is reported before the first positioning; afterwards it holds the last
  // computed visibility.
  val currentlyVisible = remember {
    mutableStateOf<Boolean?>(null)
  }
  val id = remember { UUID.randomUUID() }

  // Keyed on the value, so onVisible runs only when visibility flips, not on every layout pass.
  LaunchedEffect(currentlyVisible.value) {
    currentlyVisible.value?.let { onVisible(id, it) }
  }

  val onPositioned = remember(view, rect) {
    { coordinates: LayoutCoordinates ->
      val visibleArea = rect ?: Rect().also { view.getGlobalVisibleRect(it) }
      val bounds = coordinates.boundsInWindow()
      // A detached node always counts as not visible; float bounds are truncated to whole pixels
      // before the intersect test.
      currentlyVisible.value = coordinates.isAttached && visibleArea.intersects(
        bounds.left.toInt(),
        bounds.top.toInt(),
        bounds.right.toInt(),
        bounds.bottom.toInt(),
      )
    }
  }

  onGloballyPositioned(onPositioned)
}

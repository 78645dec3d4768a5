package hu.jalbenex.core.ui.discover.benefits

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.runtime.MutableIntState

// Scrolls by the distance between the current scroll value and the target position minus the offset.
suspend fun ScrollState.scrollToOffset(offset: Int, offsetToFind: MutableIntState) {
    // E.g. target 800, offset 100 and value 300 scroll by 400; a negative difference scrolls back.
    scrollBy((offsetToFind.intValue - offset - value).toFloat())
}

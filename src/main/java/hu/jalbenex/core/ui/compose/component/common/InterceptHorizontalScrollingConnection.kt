package hu.jalbenex.core.ui.compose.component.common

import android.view.ViewParent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

/**
 * Nested scroll connection with the ability to hand over ownership over gestures to another parent
 */
public class InterceptHorizontalScrollingConnection(private val parent: ViewParent) : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // Blocks the parent view from intercepting only during a non-zero drag; any other scroll
        // releases it.
        parent.requestDisallowInterceptTouchEvent(
            available != Offset.Zero && source == NestedScrollSource.Drag,
        )
        super.onPreScroll(available, source)
        // Consumes nothing, so the child still scrolls the full amount.
        return Offset.Zero
    }
}

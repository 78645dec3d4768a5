/*
 * Maps each detected tap to a character offset through the TextLayoutResult last written into the
 * shared state, then passes that offset to the click callback.
 */
package hu.jalbenex.core.ui.compose.component.common

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.TextLayoutResult

/**
 * Forwards taps to [onClick] as character offsets within the last text layout.
 */
internal class PressIndicatorHandler(
    private val layoutResult: MutableState<TextLayoutResult?>,
    private val onClick: (Int) -> Unit,
) : PointerInputEventHandler {
    /**
     * The state is read at tap time, so a tap before any layout is stored is dropped.
     */
    override suspend fun PointerInputScope.invoke() = detectTapGestures { pos ->
        layoutResult.value?.let { layoutResult ->
            onClick(layoutResult.getOffsetForPosition(pos))
        }
    }
}

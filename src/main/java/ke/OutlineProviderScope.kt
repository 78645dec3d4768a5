package ke

import android.content.Context
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * A view's outline (for its elevation shadow) as applyOutline's builder sets it: a rounded
 * rectangle of [radius] over the view, or over its first [width] pixels when a width is set.
 */
class OutlineProviderScope(val context: Context) : ViewOutlineProvider() {
    var radius: Int = 0
    var width: Int? = null

    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, width ?: view.width, view.height, radius.toFloat())
    }
}

package hu.jalbenex.core.extensions

import android.graphics.Rect
import android.view.View

/**
 * The part of the view visible on screen, in screen coordinates; empty when none of it is.
 */
fun View.getVisibleRect(): Rect {
    val rect = Rect()
    if (!getGlobalVisibleRect(rect)) rect.setEmpty()
    return rect
}

package app.ui.common

import android.content.res.Resources
import android.graphics.Rect
import android.os.Build
import android.view.View
import androidx.annotation.ColorRes
import ke.OutlineProviderScope

fun View.applyOutline(
    @ColorRes colorRes: Int = 2131101378,
    builder: (OutlineProviderScope.() -> Unit)? = null
) {
    val scope = OutlineProviderScope(context)
    builder?.invoke(scope)
    outlineProvider = scope
    // Shadow colours can only be set from API 28. Older versions keep the outline with default
    // shadows.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val shadowColorInt = context.getColor(colorRes)
        outlineAmbientShadowColor = shadowColorInt
        outlineSpotShadowColor = shadowColorInt
    }
}

val Int.dp
    get() :Int = (this * Resources.getSystem().displayMetrics.density).toInt()

fun View.getWindowBounds(): Rect {
    val location = IntArray(2)
    getLocationInWindow(location)
    val x = location[0]
    val y = location[1]
    // The bounds are in window coordinates, not screen coordinates.
    return Rect(x, y, x + width, y + height)
}

/**
 * [applyOutline] with the app's shadow colour, under the name the list rows call it by; the
 * outline provider's builder sets its size.
 */
fun View.applyOutlineProviderWithShadowColor(outlineProvider: (OutlineProviderScope.() -> Unit)? = null) =
    applyOutline(builder = outlineProvider)

/** View helpers of the screens and list rows. */
object ViewUtils {
    /** Sets [listener] as the click listener of [view]. */
    @JvmStatic
    fun setOnClick(view: View, listener: View.OnClickListener) = view.setOnClickListener(listener)
}

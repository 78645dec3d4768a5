package hu.jalbenex.core.util

import android.view.View

/** View helpers of the screens. */
object ViewUtils {
    /** Sets [listener] as the click listener of [view]. */
    @JvmStatic
    fun setOnClick(view: View, listener: View.OnClickListener) = view.setOnClickListener(listener)
}

package uiutils

import android.util.TypedValue
import android.view.View

/** Gives a list row its touch feedback: the theme's selectable item background. */
fun View.applyStyle() {
    val value = TypedValue()
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)
    setBackgroundResource(value.resourceId)
}

package app.di.factory

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes

/** Reads the context's theme. */
object ThemeAttributes {
    /** The resource (a colour, a font...) that the theme's attribute [attr] points at. */
    fun resolve(context: Context, @AttrRes attr: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        return value.resourceId
    }
}

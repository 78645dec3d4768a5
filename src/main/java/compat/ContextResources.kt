/*
 * Thin static wrappers over ContextCompat, grouped into this object and two nested objects.
 * @JvmStatic lets Java callers write ContextResources.ColorApi.getColor(context, id) without going
 * through INSTANCE. Each call goes straight to ContextCompat and resolves the id anew, with no
 * caching.
 */
package compat

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/** Colours and drawables of the app's resources, as the custom views (MolTieroMeter) read them. */
object ContextResources {

    @JvmStatic
    fun getColorStateList(context: Context, @ColorRes id: Int): ColorStateList? = ContextCompat.getColorStateList(context, id)

    object ColorApi {
        @JvmStatic
        fun getColor(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)
    }

    object DrawableApi {
        @JvmStatic
        fun getDrawable(context: Context, @DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(context, id)
    }
}

/*
 * Helpers that read text attributes. They prefer a string resource id resolved through
 * StringResources and, for getResourceString, fall back to the raw attribute string.
 * readTextAttribute requests only android:text and calls f only when that attribute references a
 * resource.
 */
package app.ui.common

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import app.di.factory.StringResources
import timber.log.Timber

fun TypedArray.getResourceString(index: Int, view: View): String? {
    val stringResourceId = this.getResourceId(index, 0)
    // In the layout editor, or when the attribute holds a literal instead of a reference (id 0),
    // the TypedArray's own string is returned.
    return if (view.isInEditMode || stringResourceId == 0)
        getString(index)
    else
        StringResources.getString(stringResourceId, view.context, false)
}

inline fun AttributeSet.readTextAttribute(
    context: Context,
    limit: Boolean = false,
    f: (String) -> Unit
) {
    val ta = context.obtainStyledAttributes(
        this,
        intArrayOf(android.R.attr.text),
        0,
        0
    )
    // Because f runs inside the try block, its exceptions are logged as well, and the finally
    // block recycles the TypedArray on every path.
    try {
        val stringResourceId = ta.getResourceId(ta.getIndex(0), 0)
        if (stringResourceId != 0) {
            f(StringResources.getString(stringResourceId, context, limit))
        }
    } catch (e: Exception) {
        Timber.e(e)
    } finally {
        ta.recycle()
    }
}

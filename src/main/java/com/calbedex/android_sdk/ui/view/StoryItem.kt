/*
 * Converts dp to whole pixels using the display density, and returns null for null input.
 */
package com.calbedex.android_sdk.ui.view

import android.content.Context
import android.util.TypedValue

/**
 * toInt truncates, so 10 dp at density 2.625 gives 26.25 and returns 26.
 */
fun dpToPx(context: Context, dp: Int?): Int? {
    return dp?.let {
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            context.resources.displayMetrics
        ).toInt()
    }
}

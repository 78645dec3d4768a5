package com.calbedex.android_sdk.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * The stories strip: a horizontal list of stories. Holds only what its callers use so far (the
 * list, which the "next" arrow scrolls by one width).
 */
class StoriesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val recycler: RecyclerView = RecyclerView(context).also { addView(it) }
}

package androidx.swiperefreshlayout.widget

import android.content.Context
import android.util.AttributeSet

/** The app's pull-to-refresh layout (the rewards tabs' lists sit in it). */
open class FixedCoreSwipeRefreshLayout(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs)

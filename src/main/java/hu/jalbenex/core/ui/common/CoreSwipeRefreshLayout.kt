package hu.jalbenex.core.ui.common

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** The app's pull-to-refresh container, in the app's colours. */
class CoreSwipeRefreshLayout(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs) {
    init {
        setColorSchemeColors(context.getColor(hu.jalbenex.core.R.color.brand_primary))
    }
}

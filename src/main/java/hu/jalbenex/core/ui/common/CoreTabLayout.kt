package hu.jalbenex.core.ui.common

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/**
 * The app's tab layout (the station details' and the rewards tabs).
 */
open class CoreTabLayout(context: Context, attrs: AttributeSet?) : TabLayout(context, attrs) {

    /** The layout a tab's own view is inflated from; none here, subclasses name theirs. */
    open val defaultTabItemLayout: Int = 0

    fun getTabItemLayoutResource(): Int = defaultTabItemLayout
}

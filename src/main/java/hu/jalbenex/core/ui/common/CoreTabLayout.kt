package hu.jalbenex.core.ui.common

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/** The tab row of the station details. */
class CoreTabLayout(context: Context, attrs: AttributeSet?) : TabLayout(context, attrs)

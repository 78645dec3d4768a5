package hu.jalbenex.core.ui.common

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

/** The app's seek bar (the station finder filter's layout holds one). */
open class CoreSeekBar(context: Context, attrs: AttributeSet?) : AppCompatSeekBar(context, attrs)

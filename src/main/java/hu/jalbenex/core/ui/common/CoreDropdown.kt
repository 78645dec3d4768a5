package hu.jalbenex.core.ui.common

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner

/** The app's drop-down picker. Holds only what its callers use so far. */
open class CoreDropdown(context: Context, attrs: AttributeSet?) : AppCompatSpinner(context, attrs)

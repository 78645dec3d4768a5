package hu.jalbenex.core.ui.common

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** The app's text input field. Holds only what its callers use so far. */
open class CoreEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs)

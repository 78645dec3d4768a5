package hu.jalbenex.core.ui.common

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** The station finder's search field. */
class CoreSearchEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs)

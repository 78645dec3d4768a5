package hu.jalbenex.core.ui.common

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The row that marks the current step of a multi-step flow (PIN entry, then confirmation). */
class StepIndicator(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)

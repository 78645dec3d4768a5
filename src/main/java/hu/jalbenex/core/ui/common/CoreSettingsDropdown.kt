package hu.jalbenex.core.ui.common

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import app.di.factory.StringResources
import hu.jalbenex.core.R

/**
 * A settings row of the profile: its title (the settingsTitle attribute) with the current choice
 * under it; a tap opens the choices (set by the row's delegate).
 */
class CoreSettingsDropdown(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val titleView = TextView(context)
    private val bottomTextView = TextView(context)

    init {
        orientation = VERTICAL
        val space = resources.getDimensionPixelSize(R.dimen.space_m)
        setPadding(space, space, space, space)
        isClickable = true
        context.obtainStyledAttributes(attrs, R.styleable.CoreSettingsDropdown).apply {
            val titleRes = getResourceId(R.styleable.CoreSettingsDropdown_settingsTitle, 0)
            titleView.text = if (titleRes != 0) StringResources.getString(titleRes, context, false) else getString(R.styleable.CoreSettingsDropdown_settingsTitle)
            recycle()
        }
        addView(titleView)
        addView(bottomTextView)
    }

    fun setBottomText(text: CharSequence?) {
        bottomTextView.text = text
    }

    fun setBottomText(@StringRes textRes: Int) {
        bottomTextView.text = StringResources.getString(textRes, context, false)
    }
}

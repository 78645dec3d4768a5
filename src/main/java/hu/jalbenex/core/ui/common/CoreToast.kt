package hu.jalbenex.core.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import app.di.factory.StringResources
import app.ui.callbacks.ToastClickListener
import app.ui.callbacks.ToastHideRunnable
import hu.jalbenex.core.R

/**
 * The app's in-screen toast: a message bar laid over the screen that hides itself after a moment.
 */
class CoreToast(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val messageView = AppCompatTextView(context).apply {
        gravity = Gravity.CENTER_VERTICAL
        compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.space_s)
        setPadding(
            resources.getDimensionPixelSize(R.dimen.space_m), resources.getDimensionPixelSize(R.dimen.space_s),
            resources.getDimensionPixelSize(R.dimen.space_m), resources.getDimensionPixelSize(R.dimen.space_s),
        )
        setTextColor(context.getColor(R.color.background))
        setBackgroundColor(context.getColor(R.color.text_primary))
    }

    private val hide = ToastHideRunnable(this)

    init {
        addView(messageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        visibility = GONE
        setOnClickListener(ToastClickListener(this))
    }

    /** Hides the toast at once. */
    fun hide() {
        visibility = GONE
    }

    /**
     * Shows [textRes] with [iconRes] before it (none when null) for [durationMillis], or for
     * [DEFAULT_DURATION_MILLIS] when null.
     */
    fun show(@StringRes textRes: Int, @DrawableRes iconRes: Int?, durationMillis: Long?) {
        messageView.text = StringResources.getString(textRes, context, false)
        messageView.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes ?: 0, 0, 0, 0)
        visibility = VISIBLE
        removeCallbacks(hide)
        postDelayed(hide, durationMillis ?: DEFAULT_DURATION_MILLIS)
    }

    companion object {
        private const val DEFAULT_DURATION_MILLIS = 3000L

        /** Read by the split-out toast listeners; it carries no meaning. */
        @JvmField
        val defaultFlag: Int = 0
    }
}

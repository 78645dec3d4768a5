package hu.jalbenex.core.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.di.factory.StringResources
import app.ui.common.getResourceString
import hu.jalbenex.core.R
import hu.jalbenex.core.R.styleable as StyleableAttrs
import hu.jalbenex.core.databinding.CoreToolbarBinding
import app.ui.callbacks.ToolbarBackClickListener
import app.ui.callbacks.ToolbarClickInvoker
import app.ui.callbacks.ToolbarSecondClickInvoker

/**
 * Toolbar with a title and left and right icon buttons, set up from XML attributes. The methods
 * below can override each part at runtime.
 */
internal class CoreToolbar : FrameLayout {

    private lateinit var binding: CoreToolbarBinding

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        // Inflated with attachToRoot = true, so the layout becomes a child of this FrameLayout.
        // The binding is then taken from that child (its R.id.toolbar view); a lookup by id would
        // find this view itself when a screen gives it the id toolbar too.
        LayoutInflater.from(context).inflate(R.layout.core_toolbar, this, true)
        binding = CoreToolbarBinding.bind(getChildAt(childCount - 1))
        // Attributes are read by index: 0 is the title, 1 is the back-button flag, 2 is the left
        // drawable and 3 is the right drawable.
        val array = context.obtainStyledAttributes(
            attrs,
            StyleableAttrs.CoreToolbar,
            defaultFlag,
            defaultFlag
        )

        if (array.hasValue(0)) {
            binding.titleText.text = array.getResourceString(
                0,
                this
            )
        }
        // A left drawable alone does not show the left icon. Only the flag at index 1 makes it
        // visible.
        if (array.hasValue(2)) {
            getLeftIcon().setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    array.getResourceId(
                        2,
                        -1
                    )
                )
            )
        }
        // Unlike the left icon, the right icon becomes visible as soon as a drawable is given.
        if (array.hasValue(3)) {
            getRightIcon().setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    array.getResourceId(
                        3,
                        -1
                    )
                )
            )
            getRightIcon().visibility = View.VISIBLE
        }

        // The flag defaults to false when absent. When set, the left icon becomes a back button
        // bound to this toolbar.
        if (array.getBoolean(1, false)) {
            getLeftIcon().visibility = View.VISIBLE
            getLeftIcon().setOnClickListener(ToolbarBackClickListener(this))
        }

        // Every attribute read must come before this call, because a recycled TypedArray cannot be
        // read.
        array.recycle()
    }

    /**
     * Sets the formatted [String] resource which consists of placeholders (%1$s, %2$s, ...)
     * as title of the toolbar.
     */
    fun setFormattedTitle(@StringRes titleRes: Int, vararg formatArgs: Any) {
        // The formatArgs are spread so each one fills the placeholder at its position.
        val title = StringResources.formatString(titleRes, context, *formatArgs)
        binding.titleText.text = title
    }

    /**
     * Sets the left icon of the toolbar.
     * @param icon the icon drawable resource id.
     * @param clickCallback will be invoked when the icon is clicked.
     */
    fun setLeftIcon(@DrawableRes icon: Int, clickCallback: () -> Unit) {
        binding.backButton.visibility = View.VISIBLE
        binding.backButton.setImageResource(icon)
        // This overrides any visibility or drawable that came from the XML attributes.
        binding.backButton.setOnClickListener(ToolbarClickInvoker(clickCallback))
    }

    /**
     * Sets the right icon of the toolbar.
     * @param icon the icon drawable resource id.
     * @param clickCallback will be invoked when the icon is clicked.
     */
    fun setRightIcon(@DrawableRes icon: Int, clickCallback: () -> Unit) {
        binding.menuButton.visibility = View.VISIBLE
        binding.menuButton.setImageResource(icon)
        binding.menuButton.setOnClickListener(ToolbarSecondClickInvoker(clickCallback))
    }

    /**
     * @return an [ImageButton] instance representing the left toolbar icon.
     */
    fun getLeftIcon(): ImageButton = binding.backButton

    /**
     * @return an [ImageButton] instance representing the right toolbar icon.
     */
    fun getRightIcon(): ImageButton = binding.menuButton

    /**
     * @return the [TextView] of the right toolbar text.
     */
    fun getRightText(): TextView = binding.subtitleText

    /**
     * Passed as both defStyleAttr and defStyleRes, so no default style is consulted when reading
     * attributes.
     */
    internal companion object {
        const val defaultFlag = 0
    }
}

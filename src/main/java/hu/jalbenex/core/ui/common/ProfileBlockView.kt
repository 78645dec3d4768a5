/*
 * Builds a profile menu row in code: an icon, a weighted column holding the title and description,
 * and an end slot. The properties write straight into these child views. The icon and description
 * are hidden until they are given a value. The switch and any settings icons are placed in the end
 * slot.
 */
package hu.jalbenex.core.ui.common

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.google.android.material.switchmaterial.SwitchMaterial
import hu.jalbenex.core.R

/**
 * One row of the profile menu: an optional icon, a title with a description under it, and at the
 * end an optional switch and settings icon.
 */
class ProfileBlockView(context: Context) : LinearLayout(context) {

    private val iconView = ImageView(context).apply { visibility = GONE }
    private val titleView = TextView(context)
    private val descriptionView = TextView(context).apply { visibility = GONE }
    /**
     * Holds the switch and the settings icons at the row's end; the switch is inserted at index 0,
     * so it comes before the icons.
     */
    private val endSlot = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // The row sets its own full-width layout params, so a parent that adds it without params
        // keeps this width.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val space = resources.getDimensionPixelSize(R.dimen.space_m)
        setPadding(space, space, space, space)
        addView(iconView)
        addView(LinearLayout(context).apply {
            orientation = VERTICAL
            setPadding(space, 0, space, 0)
            addView(titleView)
            addView(descriptionView)
        }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(endSlot)
    }

    var title: CharSequence?
        get() = titleView.text
        set(value) {
            titleView.text = value
        }

    /** A row with a single text shows it as its title. */
    var text: CharSequence?
        get() = title
        set(value) {
            title = value
        }

    var description: CharSequence?
        get() = descriptionView.text
        set(value) {
            descriptionView.text = value
            // A null or empty description hides its view, so the title stands alone.
            descriptionView.visibility = if (value.isNullOrEmpty()) GONE else VISIBLE
        }

    @DrawableRes
    var titleIcon: Int = 0
        set(value) {
            field = value
            iconView.setImageResource(value)
            // A value of 0 means no icon, and the icon view is hidden.
            iconView.visibility = if (value == 0) GONE else VISIBLE
        }

    var itemSwitch: SwitchMaterial? = null
        set(value) {
            // A new switch replaces the old one, which is removed first; setting null only removes
            // it.
            field?.let { endSlot.removeView(it) }
            field = value
            value?.let { endSlot.addView(it, 0) }
        }

    /** Adds a settings icon at the row's end that calls [listener] when tapped. */
    fun addSettingsIcon(listener: View.OnClickListener) {
        // Each call adds another icon, and nothing here removes them.
        endSlot.addView(ImageView(context).apply {
            setImageResource(R.drawable.ic_settings)
            contentDescription = context.getString(R.string.profile_settings_icon)
            setOnClickListener(listener)
        })
    }
}

/*
 * Builds each tab's custom view from a TabData: it inflates the tab item layout, fills its text
 * view with the label, text colour and optional background tint, and installs it on the given tab.
 * It then turns off clipping on the tab view and on the layout's first child, so drawing beyond
 * their bounds is not cut off.
 */
package hu.jalbenex.core.ui.common

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import app.ui.common.applyOutline
import app.ui.callbacks.TabData

/**
 * Custom [CoreTabLayout] whose tabs are built from [TabData].
 */
open class MolTabLayout : CoreTabLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override val defaultTabItemLayout: Int
        get() = R.layout.view_tab_item

    @SuppressLint("InflateParams")
    fun configureTab(tab: TabLayout.Tab, tabData: TabData, description: String?) {
        // Inflated without a parent, so the XML root's layout params are not applied and are set
        // by hand to fill the tab.
        val customView =
            LayoutInflater.from(context).inflate(getTabItemLayoutResource(), null)
        customView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        tabData.contentDescription?.let {
            customView.contentDescription = it
        }

        val text = customView.findViewById<TextView>(R.id.text)
        text.text = tabData.label
        text.setTextColor(ContextCompat.getColor(context, tabData.textColor))

        tabData.backgroundColor?.let {
            @ColorInt val color = context.getColor(it)
            text.backgroundTintList = ColorStateList.valueOf(color)
        }

        text.applyOutline()
        tab.setCustomView(customView)

        tab.view.setClipToPadding(false)
        tab.view.setClipChildren(false)
        // description is applied even when null, replacing any earlier description on the tab
        // view.
        tab.view.contentDescription = description

        // The first child must be a LinearLayout or the cast throws.
        getChildAt(0).apply {
            (this as LinearLayout).clipToPadding = false
        }
        getChildAt(0).apply {
            (this as LinearLayout).clipChildren = false
        }
    }
}

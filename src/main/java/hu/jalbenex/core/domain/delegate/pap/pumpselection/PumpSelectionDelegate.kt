/*
 * Styles one pump row from the resources passed in, so a caller can switch the row's text, colors,
 * icon, background, tint, elevation and checkbox enabled state with a single call.
 */
package hu.jalbenex.core.domain.delegate.pap.pumpselection

import android.widget.CheckBox
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout

import hu.jalbenex.core.domain.model.pap.pumpselection.Pump
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import hu.jalbenex.core.util.getRemoteString

/**
 * The title and menu share one text color; only the checkbox, not the whole row, follows enabled.
 */
fun bindPumpItem(
    title: TextView,
    pump: CheckBox,
    menu: TextView,
    data: AdapterDelegateViewHolder<Pump>,
    layout: ConstraintLayout,
    @StringRes textRes: Int,
    @ColorRes textColorRes: Int,
    @DrawableRes iconRes: Int,
    enabled: Boolean,
    @DrawableRes backgroundRes: Int,
    @ColorRes backgroundTintRes: Int,
    elevation: Float,
) {
    title.text = getRemoteString(textRes, title.context, false)

    // A zero resource id means no drawable, so only the start side shows iconRes.
    title.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0)
    title.setTextColor(data.context.getColor(textColorRes))
    pump.isEnabled = enabled
    menu.setTextColor(
        data.context.getColor(textColorRes),
    )
    // The non-null assertion throws if no drawable comes back, rather than leaving the row without
    // a background.
    layout.background =
        data.context.getDrawable(backgroundRes)!!
    layout.backgroundTintList =
        data.context.getColorStateList(backgroundTintRes)
    layout.elevation = elevation
}

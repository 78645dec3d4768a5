/*
 * Caches the child views of one coupon row and registers the row with a shared glow-sensor
 * listener list. Construction first looks up each view once through the delegate's view holder and
 * casts it to its widget type. The init block then appends a GlowSensorListener wrapping this
 * binder to the list the caller passed in.
 */
package hu.jalbenex.core.domain.delegate.loyalty

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import hu.jalbenex.core.R
import hu.jalbenex.core.controller.loyaltycard.LoyaltyCardListener
import hu.jalbenex.core.domain.delegate.BaseDelegateBinder
import hu.jalbenex.core.domain.model.CouponItem
import hu.jalbenex.core.ui.common.adapterdelegate.dsl.AdapterDelegateViewHolder

import java.text.SimpleDateFormat
import java.util.Locale

private class LoyaltyCouponItemDelegateBinder(
        delegate: AdapterDelegateViewHolder,
        glowSensorChangeListeners: ArrayList<GlowSensorListener>,
        val listener: LoyaltyCardListener
) : BaseDelegateBinder<CouponItem>(delegate) {

    /**
     * Each as cast throws during construction if the lookup returns null or a view of another
     * type, so the layout must contain every id below.
     */
    val title = delegate.findViewById(R.id.coupon_title) as TextView
    val subtitle = delegate.findViewById(R.id.text1) as TextView
    val divider = delegate.findViewById(R.id.divider) as View
    val validity = delegate.findViewById(R.id.coupon_validity) as TextView
    val validityDivider = delegate.findViewById(R.id.coupon_validity_divider) as View
    val value = delegate.findViewById(R.id.value) as TextView
    val valueDivider = delegate.findViewById(R.id.value_divider) as View
    val icon = delegate.findViewById(R.id.coupon_icon) as ImageView
    val separator = delegate.findViewById(R.id.separator) as View
    /**
     * Formats times as 24-hour hours and minutes, for example 14:05, using the device's default
     * locale.
     */
    val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    val badge = delegate.findViewById(R.id.badge) as ImageView
    val badgeText = delegate.findViewById(R.id.badge_text) as TextView
    val cardView = delegate.findViewById(R.id.card) as CardView
    val cardIcon = delegate.findViewById(R.id.card_icon) as ImageView

    init {
        // Runs after every field above is set, so the listener sees a fully built binder; each new
        // binder adds one more entry to the caller's list.
        glowSensorChangeListeners.add(GlowSensorListener(this))
    }
}

/*
 * Fills a tier benefit coupon row on each bind. It wires click handling, loads the image, and
 * shows the coupon value with an icon picked from its value type. When a tier is set, it then
 * tints the value and tier views with the tier's colours. All views come from the
 * TierLevelViewHolder built once per row.
 */
package app.dashboard.items

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import app.dashboard.items.BaseAdapterViewHolder
import app.ui.view.setSkyOnClick
import com.bumptech.glide.Glide
import hu.jalbenex.core.domain.model.CouponItem
import hu.jalbenex.core.domain.model.CouponValueType
import kotlin.Unit

class TierBenefitsBinder(
    private val tierLevelViewHolder: TierLevelViewHolder,
    private val holder: BaseAdapterViewHolder
) : (List<Any>) -> Unit {
    override fun invoke(list: List<Any>) {
        // Throws ClassCastException if the row's item is not a CouponItem.
        val item = holder.item as CouponItem
        tierLevelViewHolder.apply {
            clickListener.setup(delegate.itemView, CouponClickListener(item, tierLevelViewHolder))
            // For an id of 42, the description becomes tierBenefits42.
            delegate.itemView.contentDescription = "tierBenefits" + item.id
            titleView.text = item.title
            Glide.with(delegate.context).load(item.imageUrl).into(imageView)
            // The coupon id also becomes the icon's transition name.
            iconView.transitionName = item.id
            iconView.setSkyOnClick(CouponClickAction(this, item))
            val valueType = item.valueType
            // A null value type hides the value icon and leaves the value text's drawable as it
            // was.
            if (valueType == null) {
                valueIconView.visibility = View.GONE
            } else {
                valueIconView.visibility = View.VISIBLE
                when (valueType) {
                    CouponValueType.PERCENT -> {
                        valueView.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_icon_round_percent,
                            0,
                            0,
                            0
                        )
                    }
                    CouponValueType.POINTS -> {
                        valueView.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_icon_star,
                            0,
                            0,
                            0
                        )
                    }
                    else -> {
                        // Zero ids tell setCompoundDrawablesWithIntrinsicBounds to draw nothing on
                        // any side.
                        valueView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    }
                }
            }
            valueView.text = item.getValueString(delegate.context)
            // Without a tier, none of the colours below change. textColor and color are colour
            // resource ids resolved against the row's context. The value text and its drawable get
            // the same colour, so the icon and the value match.
            tier?.let {
                val colorInt = ContextCompat.getColor(delegate.context, it.textColor)
                valueView.setTextColor(colorInt)
                TextViewCompat.setCompoundDrawableTintList(valueView, ColorStateList.valueOf(colorInt))
                tierBadgeView.setColorFilter(ContextCompat.getColor(delegate.context, it.color))
                tierIconView.backgroundTintList = ContextCompat.getColorStateList(delegate.context, it.color)
                valueView.backgroundTintList = ContextCompat.getColorStateList(delegate.context, it.color)
            }
        }
    }
}

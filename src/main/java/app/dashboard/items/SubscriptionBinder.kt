/*
 * Binds a subscription card. Each bind registers a hit-box event with the analytics manager and
 * sizes the card as a fraction of the screen width. It loads the primary image and shows the
 * discounted price when there is one, along with a discount badge and a struck-through original
 * price. The click listener built from the SubscriptionAction is set last.
 */
package app.dashboard.items

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as BaseViewHolder
import hu.jalbenex.core.util.analytics.AnalyticsManager
import android.graphics.Paint
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.dashboard.actions.SubscriptionAction
import app.di.factory.formatPrice
import app.ui.common.applyOutlineProviderWithShadowColor
import com.bumptech.glide.Glide
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem
import kotlin.math.roundToInt

class SubscriptionBinder(
    private val subscriptionListener: AnalyticsManager,
    private val holder: BaseViewHolder<SubscriptionItem>,
    private val itemView: View,
    private val imageView: ImageView,
    private val titleView: TextView,
    private val priceView: TextView,
    private val discountBadgeLayout: LinearLayout,
    private val originalPriceView: TextView,
    private val clickAction: SubscriptionAction
) : (List<Any>) -> Unit {

    override fun invoke(payloads: List<Any>) {
        val item = holder.item
        subscriptionListener.registerHitBoxEvent(holder.itemView, SubscriptionClickCallback(holder))
        // The system display metrics give the whole display width in pixels, independent of this
        // activity's window.
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        val typedValue = TypedValue()
        // resolveRefs is true, and the dimension is read as a raw float; for example, 0.8 on a
        // 1080-pixel screen gives a width of 864.
        holder.context.resources.getValue(R.dimen.subscription_item_desc_width, typedValue, true)
        // The item width is a fraction of the screen width, read from a float dimension resource.
        itemView.layoutParams.width = (typedValue.float * screenWidth).roundToInt()
        itemView.applyOutlineProviderWithShadowColor()
        Glide.with(holder.context).load(item.imagePrimary).into(imageView)
        titleView.text = item.title
        // A non-null discounted price takes precedence: price 10 with discountedPrice 8 shows 8.
        priceView.text = formatPrice(item.discountedPrice ?: item.price, item.currency, holder.context)
        discountBadgeLayout.isVisible = item.discountedPrice != null
        if (item.discountedPrice != null) {
            originalPriceView.text = formatPrice(item.price, item.currency, holder.context)
            // OR-ing adds the strike-through while keeping the view's other paint flags.
            originalPriceView.paintFlags = originalPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        itemView.setOnClickListener(SubscriptionActionCallback(clickAction, holder))
    }
}

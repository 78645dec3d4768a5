/*
 * Binds a sticker redeem option card: title, description, prices, free-text tag, required sticker
 * count and icon. The price views and the tag depend on hasPrice, and the icon is loaded with
 * Glide. The item view's transition name is set to the option id. A click reports the option id,
 * the item view and the adapter position.
 */
package app.dashboard.items

import android.view.View
import android.widget.ImageView
import app.di.factory.StringResources
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as AdapterDelegate
import app.ui.view.setSkyOnClick as setSafeOnClickListener
import com.bumptech.glide.Glide
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.loyalty.StickerRedeemOption
import hu.jalbenex.core.ui.common.RemoteTextView
import hu.jalbenex.core.util.PaymentUtils

class StickerRedeemOptionBinder(
    private val titleView: RemoteTextView,
    private val holder: AdapterDelegate<*>,
    private val descriptionView: RemoteTextView,
    private val originalPriceView: RemoteTextView,
    private val discountedPriceView: RemoteTextView,
    private val freeTextTagContainer: View,
    private val requiredStickersView: RemoteTextView,
    private val iconView: ImageView,
    private val freeTextTagView: RemoteTextView,
    private val clickAction: Function3<String, View, Int, Unit>,
) : Function1<List<Any>, Unit> {
    override fun invoke(it: List<Any>) {
        val option = holder.item as StickerRedeemOption
        titleView.text = option.title
        descriptionView.text = option.description

        // INVISIBLE rather than GONE keeps the price views' space in the layout when the option
        // has no price.
        originalPriceView.visibility =
            if (option.hasPrice) View.VISIBLE else View.INVISIBLE
        discountedPriceView.visibility =
            if (option.hasPrice) View.VISIBLE else View.INVISIBLE
        // The tag container is shown only when the option has a price and a non-null tag.
        freeTextTagContainer.visibility = if (!option.hasPrice || option.freeTextTag == null) View.GONE else View.VISIBLE

        val context = holder.context
        if (option.hasPrice) {
            // A null price skips setting that view's text. Otherwise the price goes through
            // toLong, is formatted as currency, and is inserted into the localized template. If
            // the price is a floating type, toLong truncates it, so 1299.9 becomes 1299.
            option.originalPrice?.also { price ->
                originalPriceView.text = StringResources.formatString(
                    R.string.fuel_station_loyalty_coupon_item_original_price,
                    context,
                    PaymentUtils.formatNumber(
                        price.toLong(),
                        context,
                        PaymentUtils.NumberType.Currency
                    )
                )
            }
            option.discountedPrice?.also { price ->
                discountedPriceView.text = StringResources.formatString(
                    R.string.fuel_station_loyalty_coupon_item_discounted_price,
                    context,
                    PaymentUtils.formatNumber(
                        price.toLong(),
                        context,
                        PaymentUtils.NumberType.Currency
                    )
                )
            }
            option.freeTextTag?.also { text ->
                freeTextTagView.text = text
            }
        }

        // The required sticker count is shown whether or not the option has a price.
        requiredStickersView.text = option.requiredStickers.toString()

        Glide.with(context).load(option.iconUrl).into(iconView)

        holder.itemView.transitionName = option.id
        // The lambda reads holder.item and bindingAdapterPosition when the click happens, so it
        // reports the item and position current at the time of the tap rather than at bind time.
        holder.itemView.setSafeOnClickListener {
            clickAction(
                (holder.item as StickerRedeemOption).id,
                holder.itemView,
                holder.bindingAdapterPosition
            )
        }
    }

}

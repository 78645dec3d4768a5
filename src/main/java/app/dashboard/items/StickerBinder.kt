/*
 * Fills a sticker card's views from the bound Sticker: titles, collected count, validity date and
 * two remote images. It then posts an outline update, so the outline is computed after the bind
 * returns, from the item view's width at that later time.
 */
package app.dashboard.items

import app.databinding.StickerViews
import app.di.factory.StringResources
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as AdapterDelegate
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.loyalty.Sticker
import java.util.Date

class StickerBinder(
    private val viewBinding: StickerViews,
    private val holder: AdapterDelegate<*>
) : Function1<List<Any>, Unit> {
    override fun invoke(it: List<Any>) {
        viewBinding.run {
            detailsTitleView.text = (holder.item as Sticker).detailsTitle
            val detailsSubTitle =  (holder.item as Sticker).detailsSubTitle
            detailsSubTitleView.text = detailsSubTitle
            // The collected sticker count is inserted into a localized format string.
            collectedView.text = StringResources.formatString(
                R.string.fuel_station_loyalty_detail_stage_collected,
                holder.context,
                (holder.item as Sticker).collectedStickers
            )
            // Date treats validityDate as epoch milliseconds. The date is formatted with the
            // localized year-month-day pattern and then inserted into the validity string.
            val formattedDate = StringResources.dateFormat(
                holder.context,
                R.string.fuel_station_date_format_year_month_day
            ).format(Date((holder.item as Sticker).validityDate))
            validityView.text = StringResources.formatString(
                R.string.fuel_station_item_crashed_tire_validity,
                holder.context,
                formattedDate
            )
            // The icon is given no placeholder (null), while the brand icon falls back to a
            // placeholder drawable. Both calls pass 10000 as the last argument.
            iconView.loadImageOrFallback((holder.item as Sticker).iconUrl, null, 10000)
            brandIconView.loadImageOrFallback(
                (holder.item as Sticker).brandIconUrl,
                R.drawable.fuel_station_brand_icon_placeholder,
                10000
            )

            holder.itemView.post(OutlineUpdateRunnable(holder))
        }
    }

}

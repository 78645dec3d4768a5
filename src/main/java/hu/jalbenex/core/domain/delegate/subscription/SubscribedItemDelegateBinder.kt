/*
 * Binds one SubscriptionItem to a list row showing its title, image, a usages badge and an
 * optional alert banner. The row's views are looked up once when the binder is built and reused by
 * each bind call. A recycled row keeps whatever the previous item set, so bind assigns badge
 * visibility, title line count and the row outline on every call. Clicks go to the supplied
 * onClick callback together with the clicked view and the holder's adapter position. The badge
 * follows item.reusability, while the banner colors and row shadow come from
 * subscriptionInstance.alertBanner.
 */
package hu.jalbenex.core.domain.delegate.subscription

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide

import hu.jalbenex.core.R
import hu.jalbenex.core.domain.delegate.BaseDelegateBinder
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem
import hu.jalbenex.core.extensions.clearOutline
import hu.jalbenex.core.ui.common.RemoteTextView
import hu.jalbenex.core.ui.common.adapterdelegate.dsl.AdapterDelegateViewHolder
import hu.jalbenex.core.ui.common.outline.ViewBottomOvalOutlineProvider
import hu.jalbenex.core.util.formatRemoteString

class SubscribedItemDelegateBinder(
    delegate: AdapterDelegateViewHolder<SubscriptionItem>,
    private val onClick: (item: SubscriptionItem, view: View, position: Int) -> Unit,
) : BaseDelegateBinder<SubscriptionItem>(delegate) {

    /**
     * Resolved once per holder and reused for every item bound to it.
     */
    private val itemContainer: View = delegate.findViewById(R.id.container)
    private val image: ImageView = delegate.findViewById(R.id.image)
    private val titleView: TextView = delegate.findViewById(R.id.title)
    private val usagesContainer: View = delegate.findViewById(R.id.usages_container)
    private val usagesText: TextView = delegate.findViewById(R.id.usages)
    private val alertBannerContainer: ViewGroup = delegate.findViewById(R.id.alert_banner_container)
    private val alertBannerText: RemoteTextView = delegate.findViewById(R.id.alert_banner_text)

    override fun bind(item: SubscriptionItem) {
        // Embeds the id so rows differ, e.g. id 42 gives subscribed_subscription42.
        holder.itemView.contentDescription = "subscribed_subscription${item.id}"
        titleView.text = item.title

        // Glide ties the request to this ImageView, so a recycled row's earlier load is replaced.
        Glide.with(holder.context).load(item.imagePrimary).into(image)

        // Per-item name, since views in one shared-element transition need distinct transition
        // names.
        itemContainer.transitionName = item.id
        // Position is read when the click happens, not captured at bind time.
        itemContainer.setOnClickListener { view -> onClick(item, view, holder.bindingAdapterPosition) }

        // Reset first because a previous item may have hidden it; branches below hide it again
        // when needed.
        usagesContainer.visibility = View.VISIBLE
        when (item.reusability) {
            -1 -> {
                usagesText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_clock_24, 0, 0, 0)
                usagesText.text = null
            }

            // Zero, one or unknown reusability hides the badge entirely.
            0, 1, null -> {
                usagesContainer.visibility = View.GONE
            }

            else -> {
                // Any other value, e.g. reusability 5 with 3 remaining, shows the placeholder
                // formatted with 3; with no remaining count the badge is hidden and its text
                // becomes null.
                if (item.subscriptionInstance?.remainingUsagesOnLatestVoucher == null) {
                    usagesContainer.visibility = View.GONE
                }
                // Removes a clock icon left behind by a recycled negative-one row.
                usagesText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                usagesText.text = item.subscriptionInstance?.remainingUsagesOnLatestVoucher?.let {
                    formatRemoteString(
                        R.string.subscriptions_reuse_place_holder,
                        holder.context,
                        it,
                    )
                }
            }
        }

        val alertBannerType = item.subscriptionInstance?.alertBanner
        alertBannerContainer.visibility =
            if (alertBannerType == null) View.GONE else View.VISIBLE
        // Without a banner the title gets two lines and any banner outline is cleared.
        if (alertBannerType == null) {
            titleView.maxLines = 2
            holder.itemView.clearOutline()
        } else {
            // Background, text, text color and icon all come from resource ids carried by the
            // banner type.
            alertBannerContainer.backgroundTintList =
                ContextCompat.getColorStateList(holder.context, alertBannerType.backgroundColor)
            alertBannerText.setTextRemote(alertBannerType.textResource)
            alertBannerText.setTextColor(
                ContextCompat.getColorStateList(holder.context, alertBannerType.textColor),
            )
            alertBannerText.setCompoundDrawablesWithIntrinsicBounds(alertBannerType.iconResource, 0, 0, 0)
            // With a banner shown the title is limited to one line.
            titleView.maxLines = 1
            val itemView = holder.itemView
            val shadowColor = alertBannerType.shadowColor
            // A fresh provider is created and configured on each bind that shows a banner.
            itemView.outlineProvider = ViewBottomOvalOutlineProvider(itemView.context).apply { configure() }
            // Outline shadow colors are only supported from API 28
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // shadowColor is a color resource id, resolved here and applied to both ambient
                // and spot shadows.
                val color = itemView.context.getColor(shadowColor)
                itemView.outlineAmbientShadowColor = color
                itemView.outlineSpotShadowColor = color
            }
        }
    }
}

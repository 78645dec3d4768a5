/*
 * Builds the adapter delegates for the sticker tab's list, one for each row type it can hold: a
 * redeem option, the sticker collection, an error row and a shimmer placeholder. Only the redeem
 * option reacts to a tap, and it hands the option's id to onRedeemOptionClick. Each delegate finds
 * its views once, when the holder is made, and only fills them on bind, so a recycled holder
 * reuses the views it already found.
 */
package hu.jalbenex.core.ui.rewards.bcm

import android.widget.ImageView
import android.widget.TextView
import app.dashboard.items.StickerBinder
import app.dashboard.items.StickerItemMatcher
import app.dashboard.items.StickerRedeemOptionBinder
import app.dashboard.items.StickerRedeemOptionFilter
import app.databinding.StickerViews
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.loyalty.Sticker
import hu.jalbenex.core.data.network.model.loyalty.StickerRedeemOption
import hu.jalbenex.core.domain.model.ErrorView
import hu.jalbenex.core.domain.model.RewardsBcmShimmerLoadingView
import hu.jalbenex.core.util.Listable

/**
 * The rows of the sticker tab: a redeem option (a tap opens it), the sticker collection, the error
 * row and the loading placeholder.
 */
internal fun rewardsBcmDelegates(onRedeemOptionClick: (String) -> Unit): Array<AdapterDelegate<List<Listable>>> = arrayOf(
    adapterDelegate<StickerRedeemOption, Listable>(R.layout.item_sticker_redeem_option, on = StickerRedeemOptionFilter) {
        // The binder's click action receives three values. Only the first, the option's id, is
        // passed on, and the other two are dropped.
        bind(
            StickerRedeemOptionBinder(
                titleView = findViewById(R.id.titleText),
                holder = this,
                descriptionView = findViewById(R.id.descriptionText),
                originalPriceView = findViewById(R.id.originalPriceText),
                discountedPriceView = findViewById(R.id.discountedPriceText),
                freeTextTagContainer = findViewById(R.id.freeTextTagContainer),
                requiredStickersView = findViewById(R.id.requiredStickersText),
                iconView = findViewById(R.id.iconImage),
                freeTextTagView = findViewById(R.id.freeTextTagText),
                clickAction = { id, _, _ -> onRedeemOptionClick(id) },
            ),
        )
    },
    adapterDelegate<Sticker, Listable>(R.layout.item_sticker, on = StickerItemMatcher) {
        // The rules view and the sticker binder are made once per view holder and serve every
        // sticker that holder later binds.
        val rules = findViewById<TextView>(R.id.rulesView)
        val binder = StickerBinder(StickerViews(itemView), this)
        bind {
            // The binder receives the bind payloads, while the rules line is read straight from
            // the holder's current item.
            binder(it)
            rules.text = item.stickerRules
        }
    },
    adapterDelegate<ErrorView, Listable>(R.layout.item_error_view) {
        val icon = findViewById<ImageView>(R.id.iconImage)
        val title = findViewById<TextView>(R.id.titleText)
        val subtitle = findViewById<TextView>(R.id.subtitleText)
        bind {
            // icon is an image resource id, since it goes through setImageResource.
            icon.setImageResource(item.icon)
            title.setText(item.title)
            subtitle.setText(item.subTitle)
        }
    },
    adapterDelegate<RewardsBcmShimmerLoadingView, Listable>(R.layout.item_rewards_bcm_shimmer) {},
)

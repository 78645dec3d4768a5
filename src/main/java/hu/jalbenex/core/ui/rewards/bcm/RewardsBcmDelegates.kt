package hu.jalbenex.core.ui.rewards.bcm

import android.widget.ImageView
import android.widget.TextView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.loyalty.Sticker
import hu.jalbenex.core.data.network.model.loyalty.StickerRedeemOption
import hu.jalbenex.core.domain.model.ErrorView
import hu.jalbenex.core.domain.model.RewardsBcmShimmerLoadingView
import hu.jalbenex.core.util.Listable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The rows of the sticker tab: a redeem option (a tap opens it), the sticker collection, the error
 * row and the loading placeholder.
 */
internal fun rewardsBcmDelegates(onRedeemOptionClick: (String) -> Unit): Array<AdapterDelegate<List<Listable>>> = arrayOf(
    adapterDelegate<StickerRedeemOption, Listable>(R.layout.item_sticker_redeem_option) {
        val title = findViewById<TextView>(R.id.titleText)
        val description = findViewById<TextView>(R.id.descriptionText)
        val required = findViewById<TextView>(R.id.requiredStickersText)
        itemView.setOnClickListener { onRedeemOptionClick(item.id) }
        bind {
            title.text = item.title
            description.text = item.description
            required.text = getString(R.string.bcm_redeem_option_required_stickers, item.requiredStickers)
        }
    },
    adapterDelegate<Sticker, Listable>(R.layout.item_sticker) {
        val title = findViewById<TextView>(R.id.detailsTitleView)
        val subtitle = findViewById<TextView>(R.id.detailsSubTitleView)
        val collected = findViewById<TextView>(R.id.collectedView)
        val validity = findViewById<TextView>(R.id.validityView)
        val rules = findViewById<TextView>(R.id.rulesView)
        bind {
            title.text = item.detailsTitle
            subtitle.text = item.detailsSubTitle
            collected.text = getString(R.string.fuel_station_loyalty_detail_stage_collected, item.collectedStickers)
            validity.text = getString(
                R.string.fuel_station_item_crashed_tire_validity,
                SimpleDateFormat("dd.MM.yyyy", Locale.ROOT).format(Date(item.validityDate)),
            )
            rules.text = item.stickerRules
        }
    },
    adapterDelegate<ErrorView, Listable>(R.layout.item_error_view) {
        val icon = findViewById<ImageView>(R.id.iconImage)
        val title = findViewById<TextView>(R.id.titleText)
        val subtitle = findViewById<TextView>(R.id.subtitleText)
        bind {
            icon.setImageResource(item.icon)
            title.setText(item.title)
            subtitle.setText(item.subTitle)
        }
    },
    adapterDelegate<RewardsBcmShimmerLoadingView, Listable>(R.layout.item_rewards_bcm_shimmer) {},
)

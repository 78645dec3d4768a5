/*
 * Renders the second how-to-earn-points screen: a rounded card, an FAQ paragraph with two gateway
 * links, and a four-column grid with one fuel-type entry for each of tier levels 1 to 4.
 * fuelTypeDelegate tells DelegationAdapter how to inflate each FuelType row and bind it to a
 * FuelTypeBinder. onViewCreated builds the fixed item list and attaches both the adapter and a
 * GridLayoutManager. onResume reports the screen to analytics.
 */
package hu.jalbenex.core.ui.howtoearnpoints

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import dimensions.dpToPx
import cz.ixnorel.move.R
import items.ListItem
import extensions.GatewayLink
import extensions.applyOutlineProviderWithShadowColor
import extensions.fragmentString
import extensions.setLinkText
import extensions.trackScreen
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.domain.model.TierLevel
import hu.jalbenex.core.util.GatewayLinkType
import base.BaseBindingFragment
import actions.ActionListener
import listeners.setListener
import adapters.DelegationAdapter
import delegates.AdapterDelegate
import howtoearn.HowToEarnViewHolder

class HowToEarnPointsSecondFragment : BaseBindingFragment<HowToEarnViewHolder>(::HowToEarnViewHolder) {

    /**
     * Title and quantity are kept as string resource IDs and resolved later by the binder.
     * `points` is already resolved when the item is created. Implementing ListItem lets
     * DelegationAdapter accept the item.
     */
    data class FuelType(
        @StringRes val title: Int,
        val icon: Drawable?,
        @ColorInt val color: Int,
        @StringRes val quantity: Int,
        val points: String,
        val marginTop: Int
    ) : ListItem

    /**
     * This delegate claims every FuelType item. For each new row it looks up the row's views in
     * the inflated item layout and binds them to a FuelTypeBinder, which also receives this
     * fragment and the view holder.
     */
    val fuelTypeDelegate = AdapterDelegate<FuelType>(
        layoutId = R.layout.item_how_to_earn_points_fuel_type,
        isForViewType = { item, _, _ -> item is FuelType },
        onCreateViewHolder = {
            val title = findViewById<TextView>(R.id.title)
            val icon = findViewById<ImageView>(R.id.icon)
            val quantity = findViewById<TextView>(R.id.quantity)
            val points = findViewById<TextView>(R.id.points)
            val root = findViewById<ConstraintLayout>(R.id.root)
            bind(
                FuelTypeBinder(
                    root = root,
                    title = title,
                    fragment = this@HowToEarnPointsSecondFragment,
                    viewHolder = this,
                    imageView = icon,
                    quantity = quantity,
                    points = points
                )
            )
        },
        layoutInflater = { parent, layoutId ->
            LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_how_to_earn_points_second, container, false)

    override fun onResume() {
        super.onResume()
        trackScreen(ScreenName.HOW_TO_EARN_POINTS_SECOND)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.card.applyOutlineProviderWithShadowColor {
            // 90 dp is converted to pixels using the device density, then truncated. At density
            // 2.0 the result is 180 px.
            outlineRadius = dpToPx(view.resources, 90f).toInt()
        }
        // Links the FAQ substring of faqText to the FAQ gateway.
        binding!!.faqText.setLinkText(
            fragmentString(R.string.how_to_earn_FAQ_description_link_part),
            true,
            null,
            GatewayLink(type = GatewayLinkType.FAQ, description = R.string.profile_screen_menu_item_faq)
        )
        // A second call on the same view links a different substring, the GTC part, to the
        // terms-and-conditions gateway.
        binding!!.faqText.setLinkText(
            fragmentString(R.string.how_to_earn_FAQ_description_GTC_link_part),
            true,
            null,
            GatewayLink(type = GatewayLinkType.TERMS_AND_CONDITIONS, description = R.string.how_to_earn_FAQ_description_GTC_link_part)
        )
        binding!!.fuelTypeList.run {
            adapter = DelegationAdapter(fuelTypeDelegate).also {
                val tier1 = TierLevel.Tier_Level_1
                val tier2 = TierLevel.Tier_Level_2
                val tier3 = TierLevel.Tier_Level_3
                val tier4 = TierLevel.Tier_Level_4
                // Four items in tier order 1 to 4. Each item takes its icon and color from its own
                // tier. marginTop alternates 24, 0, 24, 0.
                it.items = listOf(
                    FuelType(R.string.how_to_earn_maingrade, tier1.getColoredIcon(requireContext(), R.drawable.how_to_earn_points_second_screen_tier_1_icon), tier1.color, R.string.how_to_earn_level_1, fragmentString(R.string.how_to_earn_points_level_1), 24),
                    FuelType(R.string.how_to_earn_class, tier2.getColoredIcon(requireContext(), R.drawable.how_to_earn_points_second_screen_tier_2_icon), tier2.color, R.string.how_to_earn_level_2, fragmentString(R.string.how_to_earn_points_level_2), 0),
                    FuelType(R.string.how_to_earn_premium, tier3.getColoredIcon(requireContext(), R.drawable.how_to_earn_points_second_screen_tier_3_icon), tier3.color, R.string.how_to_earn_level_3, fragmentString(R.string.how_to_earn_points_level_3), 24),
                    FuelType(R.string.how_to_earn_products, tier4.getColoredIcon(requireContext(), R.drawable.how_to_earn_points_second_screen_tier_4_icon), tier4.color, R.string.how_to_earn_level_4, fragmentString(R.string.how_to_earn_points_level_4), 0)
                )
            }
            // With a span count of 4 and the default span size of 1, all four items sit side by
            // side in a single row.
            layoutManager = GridLayoutManager(this@HowToEarnPointsSecondFragment.context, 4)
        }
        // The safe call skips wiring the listener when the layout has no actionButton.
        binding!!.actionButton?.setListener(ActionListener(8, this))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

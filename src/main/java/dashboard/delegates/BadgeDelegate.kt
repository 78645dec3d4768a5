package dashboard.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as AdapterDelegate
import android.widget.ImageView
import android.widget.TextView
import app.dashboard.actions.ClickHandler
import hu.jalbenex.core.ui.dashboard.badge.DashboardBadgeItemConfig

/**
 * Badge adapter-delegate block.
 *
 * Looks up the badge card's views, builds a [BadgeBinder] and attaches it
 * via [AdapterDelegate.bind].
 *
 * @param config The badge configuration describing content and icon.
 * @param onClick Callback for the action text view of the badge.
 */
class BadgeDelegate(
    private val config: DashboardBadgeItemConfig,
    private val onClick: ClickHandler
) : (AdapterDelegate<*>) -> Unit {

    /**
     * Every card bound by this delegate shows the same config, because it is fixed at construction
     * and not read from the adapter item.
     */
    override fun invoke(delegate: AdapterDelegate<*>) {
        // ── Resolve view references ──
        val banner = delegate.findViewById<ImageView>(R.id.iv_super_app_banner)
        val heading = delegate.findViewById<TextView>(R.id.tv_heading)
        val description = delegate.findViewById<TextView>(R.id.tv_description)

        // product_marketing feeds surveyView and tv_fill_survey feeds deactivateView, which gets
        // the click handler. Swapping them moves the click onto the product text.
        val productLink = delegate.findViewById<TextView>(R.id.product_marketing)
        val deactivate = delegate.findViewById<TextView>(R.id.tv_fill_survey)

        // ── Bind ──
        delegate.bind(
            BadgeBinder(
                bannerImageView = banner,
                config = config,
                headingView = heading,
                descriptionView = description,
                holder = delegate,
                surveyView = productLink,
                deactivateView = deactivate,
                onClick = onClick
            )
        )
    }

}

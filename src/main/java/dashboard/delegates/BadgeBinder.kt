package dashboard.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as AdapterDelegate
import android.widget.ImageView
import android.widget.TextView
import app.dashboard.actions.ClickHandler
import app.di.factory.StringResources
import app.ui.common.ViewUtils
import compat.ColorResolver
import hu.jalbenex.core.ui.dashboard.badge.DashboardBadgeItemConfig

/**
 * Binds a [DashboardBadgeItemConfig] to the badge dashboard card.
 *
 * Sets the banner icon, heading, description, product text and
 * action label from the config.
 *
 * @param bannerImageView Badge banner icon
 * @param config Badge configuration with texts and icon
 * @param headingView Main heading text view
 * @param descriptionView Subtitle text view
 * @param holder Adapter delegate providing the view context
 * @param surveyView Product text view
 * @param deactivateView Action text view
 * @param onClick Click handler for the action text view
 */
class BadgeBinder(
    private val bannerImageView: ImageView,
    private val config: DashboardBadgeItemConfig,
    private val headingView: TextView,
    private val descriptionView: TextView,
    private val holder: AdapterDelegate<*>,
    private val surveyView: TextView,
    private val deactivateView: TextView,
    private val onClick: ClickHandler
) : (List<Any>) -> Unit {

    /**
     * Payloads are ignored, and every call rebinds all texts, the icon and the click.
     */
    override fun invoke(payloads: List<Any>) {
        val item = config
        bannerImageView.setImageResource(item.icon)
        // Each text resource is resolved against a context at bind time, so a configuration change
        // picks up new strings on the next bind.
        headingView.text = StringResources.getString(item.heading, headingView.context, false)
        // The heading colour comes from the config, so it is reapplied on each bind and stale
        // colours do not survive on recycled views.
        headingView.setTextColor(ColorResolver.getColor(headingView.context, item.headingColor))
        descriptionView.text = StringResources.getString(item.description, holder.context, false)
        surveyView.text = StringResources.getString(item.productText, holder.context, false)
        deactivateView.text = StringResources.getString(item.actionText, deactivateView.context, false)

        // The click goes only on the action view, and it is replaced on each bind.
        ViewUtils.setOnClick(deactivateView, BadgeClickAction(onClick))
    }

}

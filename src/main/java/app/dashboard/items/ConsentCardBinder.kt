/*
 * On each bind, fills a personalized consent card from its PersonalizedConsentConfig. It registers
 * click tracking on the item view and makes the card span every column of a staggered grid. The
 * icon, title, subtitle and action label are set from the config's resource ids. Listeners are
 * then attached to the action label and to the close icon.
 */
package app.dashboard.items

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.analytics.AnalyticsManager
import app.consent.ConfigClickCallback
import app.di.factory.StringResources
import cynonor.nav.BillingAddressFragmentRef
import cynonor.nav.PaymentMethodFragmentRef
import app.ui.adapter.dsl.AdapterDelegate
import app.ui.view.ViewUtils
import hu.jalbenex.core.domain.delegate.PersonalizedConsentConfig
import kotlin.Unit
import kotlin.jvm.functions.Function1

class ConsentCardBinder(
    private val dispatcher: AnalyticsManager,
    private val holder: AdapterDelegate,
    private val iconView: ImageView,
    private val config: PersonalizedConsentConfig,
    private val titleView: TextView,
    private val subtitleView: TextView,
    private val actionView: TextView,
    private val closeIcon: ImageView,
    private val onActionTap: BillingAddressFragmentRef,
    private val onLinkTap: PaymentMethodFragmentRef
) : Function1<List<*>, Unit> {
    override fun invoke(it: List<*>) {
        dispatcher.trackClick(holder.itemView, ConfigClickCallback(config, 1))
        // Only staggered-grid layout params have isFullSpan. Under any other layout manager, or
        // before the view has params, this step does nothing.
        holder.itemView.layoutParams?.let {
            if (it is StaggeredGridLayoutManager.LayoutParams) {
                it.isFullSpan = true
            }
        }
        iconView.setImageResource(config.iconRes)
        titleView.text = StringResources.getString(config.titleRes, holder.context, false)
        subtitleView.text = StringResources.getString(config.subtitleRes, holder.context, false)
        // The action label's string is resolved with the action view's own context, not with
        // holder.context.
        actionView.text = StringResources.getString(config.actionRes, actionView.context, false)
        ViewUtils.setClickListener(actionView, ActionTapListener(dispatcher, config, onActionTap))
        // The close icon gets a LinkTapListener with onLinkTap, while the action label gets an
        // ActionTapListener with onActionTap.
        ViewUtils.setClickListener(closeIcon, LinkTapListener(dispatcher, config, onLinkTap))
    }
}

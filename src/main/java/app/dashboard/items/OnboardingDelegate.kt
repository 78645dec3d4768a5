/*
 * Runs once for each created holder. It finds the image, title and description views and gives the
 * row rounded outline corners. It then registers an AgencyCampaignBinder, so each bind fills the
 * row as an agency campaign.
 */
package app.dashboard.items

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as BaseViewHolder
import android.widget.ImageView
import android.widget.TextView
import app.dashboard.actions.AgencyGameOrBillingHandler
import app.ui.common.applyOutlineProviderWithShadowColor
import hu.jalbenex.core.R

class OnboardingDelegate(
    private val clickAction: AgencyGameOrBillingHandler
) : (BaseViewHolder<Any>) -> Unit {

    override fun invoke(it: BaseViewHolder<Any>) {
        val imageView = it.findViewById(R.id.iv_item_image) as ImageView
        val titleView = it.findViewById(R.id.tv_item_title) as TextView
        val descriptionView = it.findViewById(R.id.tv_item_desc) as TextView
        // OutlineProviderInitializer sets the outline radius from the corner_radius dimension,
        // clamped at zero.
        it.itemView.applyOutlineProviderWithShadowColor(outlineProvider = OutlineProviderInitializer(it))
        it.bind(AgencyCampaignBinder(it, imageView, titleView, descriptionView, clickAction))
    }
}

/*
 * Fills one agency campaign row each time the adapter binds it. It casts the holder's item to
 * AgencyData, loads the game image with Glide (center-cropped), sets the campaign title and
 * description, and attaches an AgencyClickHandler. It then queues a HeightSyncRunnable for the
 * title and description views.
 */
package app.dashboard.items

import agency.AgencyClickHandler
import android.widget.ImageView
import android.widget.TextView
import app.dashboard.actions.AgencyGameOrBillingHandler
import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as BaseViewHolder
import hu.jalbenex.core.domain.model.dashboard.AgencyData

class AgencyCampaignBinder(
    private val holder: BaseViewHolder<Any>,
    private val imageView: ImageView,
    private val titleView: TextView,
    private val descriptionView: TextView,
    private val clickAction: AgencyGameOrBillingHandler
) : (List<Any>) -> Unit {
    override fun invoke(p1: List<Any>) {
        // Throws ClassCastException if this binder is used for any item other than AgencyData.
        val item = holder.item as AgencyData
        Glide.with(holder.context).load(item.agency.agencyGame.imageUrl).centerCrop().into(imageView)
        titleView.text = item.agency.campaignName
        descriptionView.text = item.agency.campaignDescription
        holder.itemView.setOnClickListener(AgencyClickHandler(1, clickAction, holder))
        // post defers the height sync until after this bind returns, on the UI thread.
        titleView.post(HeightSyncRunnable(titleView, descriptionView))
    }
}

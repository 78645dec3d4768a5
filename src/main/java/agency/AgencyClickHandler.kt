package agency

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import hu.jalbenex.core.domain.model.dashboard.AgencyDataBase

/**
 * A tap on an agency card (AgencyCampaignBinder, kind 1, the one kind the tree names): hands the
 * card's game to [action].
 */
class AgencyClickHandler(
    private val kind: Int,
    private val action: (Any?) -> Any?,
    private val holder: AdapterDelegateViewHolder<*>,
) : View.OnClickListener {
    override fun onClick(v: View) {
        action((holder.item as AgencyDataBase).agency)
    }
}

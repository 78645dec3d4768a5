/*
 * A Function1 object whose invoke branches on type, and both branches read their inputs through
 * unchecked casts. With type 0, payload is taken as an AgencyTrackingFragment, and a
 * ConsentHtmlLoader is launched on that fragment's view model for the agency game in its
 * navigation arguments. With any other type, the invocation argument is taken as a view holder.
 * Its discovery list RecyclerView gets a spacing decoration and a DelegationAdapter built from
 * payload, and the item is made full-span. If payload or param does not match the chosen type, a
 * ClassCastException is thrown.
 */
package app.agency

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.adapter.CompositeAdapterDelegate
import app.adapter.DelegationAdapter
import app.dashboard.items.AdapterBinding
import app.delegates.AdapterDelegateViewHolder
import app.ui.common.SpacingDecoration
import app.viewmodel.BaseViewModel
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.agency.tracking.AgencyTrackingFragment
import hu.jalbenex.core.ui.agency.tracking.AgencyTrackingViewModel
import hu.jalbenex.core.ui.agency.tracking.ConsentHtmlLoader

// Two callbacks share this class; [type] selects which one runs.
class AgencyTrackingCallback(val payload: Any, val type: Int) : Function1<Any?, Unit> {

    override fun invoke(param: Any?) {
        when (type) {
            0 -> {
                // In this branch the invocation argument is ignored, and everything comes from the
                // fragment held in payload.
                val fragment = payload as AgencyTrackingFragment
                val viewModel = fragment.getViewModel() as AgencyTrackingViewModel
                val game = fragment.args.value.agencyGame
                BaseViewModel.launch(viewModel, ConsentHtmlLoader(viewModel, game, null))
            }
            else -> {
                val holder = param as AdapterDelegateViewHolder
                val recyclerView = holder.findViewById(R.id.discovery_list) as RecyclerView
                val initializeRecyclerView = SpacingDecoration()
                recyclerView.u.add(initializeRecyclerView)
                val adapter = DelegationAdapter(payload as CompositeAdapterDelegate<Any>)
                recyclerView.adapter = adapter
                val lp = holder.itemView.layoutParams
                // Only staggered-grid layout params carry a span flag, so holders placed in other
                // layout managers keep their params unchanged.
                val staggeredLp = if (lp is StaggeredGridLayoutManager.LayoutParams) lp else null
                if (staggeredLp != null) {
                    staggeredLp.isFullSpan = true
                }
                // The binding runs after the adapter is attached, so AdapterBinding gets the same
                // adapter instance that the list displays.
                holder.bind(AdapterBinding(adapter, holder))
            }
        }
    }
}

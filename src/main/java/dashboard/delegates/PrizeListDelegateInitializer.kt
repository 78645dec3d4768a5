/*
 * Sets up the prize carousel row. It stores the row's RecyclerView and progress indicator in the
 * shared ProgressTimerController, cancels any running timers and starts progress with the current
 * page count. It then adds scroll-end analytics and default list settings, and binds a
 * PrizeListUpdater.
 */
package dashboard.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as AdapterDelegate
import hu.jalbenex.core.util.analytics.AnalyticsManager
import androidx.fragment.app.FragmentActivity
import hu.jalbenex.core.R
import viewext.applyDefaults

class PrizeListDelegateInitializer(
    private val state: ProgressTimerController,
    private val countProvider: () -> Int,
    private val analyticsManager: AnalyticsManager,
    private val activity: FragmentActivity,
    private val onRootClick: (Any) -> Unit
) : (AdapterDelegate<*>) -> Unit {
    override fun invoke(holder: AdapterDelegate<*>) {

        // These must be stored before the bind, because PrizeListUpdater reads recyclerView from
        // state with a non-null assertion.
        state.recyclerView = holder.findViewById(R.id.prize_recycler_view)
        state.progressIndicator = holder.findViewById(R.id.progress_indicator)


        state.cancelTimers()
        state.startProgress(countProvider.invoke())

        analyticsManager.addScrollEndedListener(state.recyclerView!!, activity)
        state.recyclerView!!.applyDefaults()
        holder.bind(
            PrizeListUpdater(
                holder = holder,
                analyticsManager = analyticsManager,
                onRootClick = onRootClick,
                state = state,
            )
        )
    }
}

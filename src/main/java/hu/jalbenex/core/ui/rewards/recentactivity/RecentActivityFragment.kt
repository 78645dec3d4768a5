/*
 * Lists the member's recent points activity. onViewCreated attaches an adapter-delegates list and
 * asks the view model to load. render switches between the full-screen loading overlay, the loaded
 * rows and an error toast, and bindUserActivity fills each row. A tap on a row's details link goes
 * through the row's holder to openDetails, which logs the tap and navigates to the details screen
 * with the activity id.
 */
package hu.jalbenex.core.ui.rewards.recentactivity

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.dashboard.items.UserActivityViewHolder
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.payment.PaymentStatus
import hu.jalbenex.core.databinding.FragmentRecentActivityBinding
import hu.jalbenex.core.databinding.LoadingFullScreenBinding
import hu.jalbenex.core.domain.model.UserActivity
import hu.jalbenex.core.util.analytics.event.RecentActivityDetailsTapEvent

/** The member's recent points activity, newest first; a row's details link opens the activity's details. */
@AndroidEntryPoint
class RecentActivityFragment :
    Hilt_RecentActivityFragment<RecentActivityViewState, FragmentRecentActivityBinding>(::bindRecentActivity) {

    override val viewModel: RecentActivityViewModel by viewModels()

    /**
     * Kept as a field for the fragment's lifetime, so the rows from the last load are still there
     * when the view is recreated. Each new view holder gets its own UserActivityViewHolder wired
     * to openDetails.
     */
    private val adapter = ListDelegationAdapter<List<Any>>(
        adapterDelegate<UserActivity, Any>(R.layout.item_activity_transaction) {
            val holder = UserActivityViewHolder(this, this@RecentActivityFragment::openDetails)
            bind { bindUserActivity(holder, item) }
        },
    )

    override fun getLayoutRes(): Int = R.layout.fragment_recent_activity

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener { viewModel.load() }
        // Loads each time a view is created, not only the first time.
        viewModel.load()
    }

    override fun render(state: RecentActivityViewState) {
        val binding = binding ?: return
        // The overlay shows only for the initial Loading state. A pull-to-refresh keeps the old
        // rows and shows its own wheel, which any non-loading state stops.
        binding.loadingBinding.root.visibility = if (state is Loading) View.VISIBLE else View.GONE
        if (state !is Loading) binding.swipeRefresh.isRefreshing = false
        // On an error, the earlier rows stay visible beneath the toast.
        when (state) {
            is ActivitiesReady -> {
                adapter.items = state.activities
                adapter.notifyDataSetChanged()
            }
            is LoadingError -> binding.toast.show(R.string.recent_activity_load_error, null, null)
            Loading -> Unit
        }
    }

    private fun openDetails(
        activityId: String,
        transactionType: RecentActivityDetailsTapEvent.TransactionType,
        view: View,
        isError: Boolean,
        paymentStatus: PaymentStatus?,
    ) {
        // The analytics event is logged before navigating, with the transaction kind and error
        // flag that the row computed.
        viewModel.onDetailsTap(transactionType, isError)
        findNavController().navigate(R.id.action_recent_activity_to_activity_details, bundleOf("activityId" to activityId))
    }
}

/** Draws one activity: its kind's icon, title and subtitle, the date, and the points or the amount paid. */
private fun bindUserActivity(holder: UserActivityViewHolder, activity: UserActivity) {
    val context = holder.container.context
    val type = activity.type
    holder.iconView.setImageResource(type.activityIcon)
    holder.titleView.setText(type.activityTitle)
    // Keeps the text before 'T', so a timestamp like <day>T13:45:00 shows only its day part; text
    // without a 'T' is shown whole.
    holder.dateView.text = activity.date.substringBefore('T')
    holder.statusView.text = type.activitySubtitle?.let { context.getString(it) }.orEmpty()
    // The subtitle line is hidden, rather than left empty, when the kind has no subtitle.
    holder.statusView.visibility = if (type.activitySubtitle != null) View.VISIBLE else View.GONE
    // Points win over the paid amount: points show when the kind has a value and points are
    // present. Otherwise the paid amount shows when the kind shows one and it is present;
    // otherwise the line is blank.
    holder.amountView.text = when {
        type.hasActivityValue && activity.points != null -> context.getString(R.string.recent_activity_points, activity.points)
        type.showPaidAmount && activity.paidAmount != null -> activity.paidAmount
        else -> ""
    }
    val transactionType = if (activity.isMobilePurchase) RecentActivityDetailsTapEvent.TransactionType.MOBILE_PURCHASE
    else RecentActivityDetailsTapEvent.TransactionType.LOYALTY
    // The listener is set on every bind, so a recycled row reports the activity it now shows.
    holder.detailsView.setOnClickListener {
        holder.onDetailsTap(activity.id, transactionType, it, type.isError, activity.paymentStatus)
    }
}

/**
 * The root must be a ConstraintLayout; the loading overlay's binding wraps the view with id
 * loadingOverlay.
 */
private fun bindRecentActivity(view: View) = FragmentRecentActivityBinding(
    view as ConstraintLayout,
    view.findViewById(R.id.listContainer),
    view.findViewById(R.id.toast),
    LoadingFullScreenBinding(view.findViewById(R.id.loadingOverlay)),
    view.findViewById(R.id.recyclerView),
    view.findViewById(R.id.swipeRefresh),
)

/*
 * Shows one activity's details. On first creation it asks the view model to load the id from the
 * arguments. render switches between the loading animation, the filled content and an error toast.
 * Every field of the ready state is set on each render, so nothing from a previous activity
 * lingers.
 */
package hu.jalbenex.core.ui.rewards.recentactivity.details

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.payment.PaymentStatus
import hu.jalbenex.core.databinding.FragmentActivityDetailsBinding

/**
 * One recent points activity (the recent activity list's details link): its kind, when, the points,
 * where, the amount paid and a mobile purchase's payment status, and the reference to quote.
 */
@AndroidEntryPoint
class ActivityDetailsFragment :
    Hilt_ActivityDetailsFragment<ActivityDetailsViewState, FragmentActivityDetailsBinding>(::bindActivityDetails) {

    override val viewModel: ActivityDetailsViewModel by viewModels()

    override fun getLayoutRes(): Int = R.layout.fragment_activity_details

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loads on first creation. After a recreation it loads only if the surviving view model is
        // still loading, which starts a second request alongside any still running. A missing id
        // becomes an empty string.
        if (savedInstanceState == null || viewModel.currentState() is DetailsLoading) viewModel.load(requireArguments().getString("activityId").orEmpty())
    }

    override fun render(state: ActivityDetailsViewState) {
        val binding = binding ?: return
        binding.loadingAnimation.visibility = if (state is DetailsLoading) View.VISIBLE else View.GONE
        binding.contentLayout.visibility = if (state is DetailsReady) View.VISIBLE else View.GONE
        when (state) {
            is DetailsReady -> with(state.activity) {
                binding.activityIcon.setImageResource(type.activityIcon)
                binding.titleText.setText(type.activityTitle)
                binding.descriptionText.text = type.activitySubtitle?.let { getString(it) }.orEmpty()
                // The date is the text before 'T' and the time is the first five characters after
                // it: 13:45:00 after the 'T' gives 13:45. Without a 'T' the time is blank.
                binding.dateText.text = date.substringBefore('T')
                binding.timeText.text = date.substringAfter('T', "").take(5)
                // Points take precedence over the paid amount, and each needs its kind's flag as
                // well as a value; otherwise the line is blank.
                binding.amountText.text = when {
                    type.hasActivityValue && points != null -> getString(R.string.recent_activity_points, points)
                    type.showPaidAmount && paidAmount != null -> paidAmount
                    else -> ""
                }
                // Any status other than pending or error, null included, reads as complete.
                binding.statusText.text = getString(
                    when (paymentStatus) {
                        PaymentStatus.PENDING -> R.string.activity_details_status_pending
                        PaymentStatus.ERROR -> R.string.activity_details_status_error
                        else -> R.string.activity_details_status_complete
                    }
                )
                binding.labelText.setText(R.string.activity_details_station)
                binding.valueText.text = stationName.orEmpty()
                // The station row hides when there is no station name.
                binding.detailsLayout.visibility = if (stationName != null) View.VISIBLE else View.GONE
                // Without a reference the line is blank rather than hidden.
                binding.referenceText.text = reference?.let { getString(R.string.activity_details_reference, it) }.orEmpty()
                binding.hintText.visibility = if (type.isError) View.VISIBLE else View.GONE
            }
            // The content is hidden in this state, leaving only the toast.
            DetailsError -> binding.toast.show(R.string.recent_activity_load_error, null, null)
            DetailsLoading -> Unit
        }
    }
}

/**
 * The root must be a ConstraintLayout or the cast throws; each view is looked up by id and passed
 * in the binding constructor's order.
 */
private fun bindActivityDetails(view: View) = FragmentActivityDetailsBinding(
    view as ConstraintLayout,
    view.findViewById(R.id.actionsLayout),
    view.findViewById(R.id.amountText),
    view.findViewById(R.id.dateText),
    view.findViewById(R.id.footnoteText),
    view.findViewById(R.id.toast),
    view.findViewById(R.id.detailsLayout),
    view.findViewById(R.id.activityIcon),
    view.findViewById(R.id.hintText),
    view.findViewById(R.id.footerLayout),
    view.findViewById(R.id.descriptionText),
    view.findViewById(R.id.referenceText),
    view.findViewById(R.id.titleText),
    view.findViewById(R.id.loadingAnimation),
    view.findViewById(R.id.headerLayout),
    view.findViewById(R.id.labelText),
    view.findViewById(R.id.valueText),
    view.findViewById(R.id.statusText),
    view.findViewById(R.id.contentLayout),
    view.findViewById(R.id.timeText),
)

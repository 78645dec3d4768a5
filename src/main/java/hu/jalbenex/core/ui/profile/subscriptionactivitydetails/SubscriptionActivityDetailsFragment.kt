/*
 * Shows the details of one subscription activity, found by the activityId navigation argument. The
 * load starts once, on a fresh view, and the view model obtained by viewModels() keeps its state
 * across recreation. render fills the header and detail texts from the ready state, shows an error
 * toast for Error and leaves the screen as it is for Loading.
 */
package hu.jalbenex.core.ui.profile.subscriptionactivitydetails

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentSubscriptionActivityDetailsBinding

/** One subscription activity (a purchase, renewal, change or cancellation) with its details. */
@AndroidEntryPoint
class SubscriptionActivityDetailsFragment :
    Hilt_SubscriptionActivityDetailsFragment<SubscriptionActivityDetailsViewState, FragmentSubscriptionActivityDetailsBinding>(
        ::bindSubscriptionActivityDetails,
    ) {

    override val viewModel: SubscriptionActivityDetailsViewModel by viewModels()

    override fun getLayoutRes(): Int = R.layout.fragment_subscription_activity_details

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skipping the load after recreation relies on the view model's existing state, so the
        // details are not fetched twice; requireArguments throws when the fragment has no
        // arguments, so activityId must always be passed.
        if (savedInstanceState == null) {
            viewModel.load(SubscriptionActivityDetailsFragmentArgs.fromBundle(requireArguments()).activityId)
        }
    }

    override fun render(state: SubscriptionActivityDetailsViewState) {
        val binding = binding ?: return
        when (state) {
            is ActivityDetailsReady -> with(state.activityDetails) {
                binding.titleText.text = title
                binding.dateText.text = date
                // An activity with no price shows the no-payment text instead of an empty line.
                binding.priceText.text = price ?: getString(R.string.subscription_activity_no_payment)
                binding.statusText.text = status
                binding.detailText.text = description
            }
            is Error -> binding.toast.show(R.string.subscription_activity_error, null, null)
            Loading -> Unit
        }
    }
}

private fun bindSubscriptionActivityDetails(view: View) = FragmentSubscriptionActivityDetailsBinding(
    view as ConstraintLayout,
    view.findViewById(R.id.toast),
    view.findViewById(R.id.headerLayout),
    view.findViewById(R.id.titleText),
    view.findViewById(R.id.dateText),
    view.findViewById(R.id.priceText),
    view.findViewById(R.id.statusText),
    view.findViewById(R.id.animationView),
    view.findViewById(R.id.contentLayout),
    view.findViewById(R.id.detailText),
    view.findViewById(R.id.footerText),
)

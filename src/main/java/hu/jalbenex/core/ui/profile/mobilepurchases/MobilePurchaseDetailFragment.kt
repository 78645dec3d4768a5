/*
 * Asks MobilePurchaseDetailViewModel to load the purchase named by the activityId argument, then
 * draws whatever state comes back. The detail sections are visible only for PurchaseReady, and are
 * filled from its UserActivity. PurchaseError shows a toast while the sections stay hidden.
 * PurchaseLoading leaves them hidden.
 */
package hu.jalbenex.core.ui.profile.mobilepurchases

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.payment.PaymentStatus
import hu.jalbenex.core.databinding.FragmentMobilePurchasesDetailBinding

/**
 * A mobile purchase (paid in the app at the pump): its state (the animation while its payment is
 * pending), when, where, the amount paid and the reference to quote; an unpaid one tells what to do.
 */
@AndroidEntryPoint
class MobilePurchaseDetailFragment :
    Hilt_MobilePurchaseDetailFragment<MobilePurchaseDetailViewState, FragmentMobilePurchasesDetailBinding>(::bindMobilePurchaseDetail) {

    /**
     * Scoped to this fragment, so its state lasts through a configuration change.
     */
    override val viewModel: MobilePurchaseDetailViewModel by viewModels()

    override fun getLayoutRes(): Int = R.layout.fragment_mobile_purchases_detail

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A load starts on first creation. After recreation it starts only if the state is still
        // PurchaseLoading, for example a fresh view model after process death. A missing
        // activityId is passed as an empty string, and the presenter's answer decides the state.
        if (savedInstanceState == null || viewModel.currentState() is PurchaseLoading) viewModel.load(requireArguments().getString("activityId").orEmpty())
    }

    override fun render(state: MobilePurchaseDetailViewState) {
        val binding = binding ?: return
        // Hidden in Loading and Error, so a failed load shows no empty or stale fields.
        binding.constraintLayoutSecond.visibility = if (state is PurchaseReady) View.VISIBLE else View.GONE
        binding.constraintLayoutThird.visibility = if (state is PurchaseReady) View.VISIBLE else View.GONE
        when (state) {
            is PurchaseReady -> with(state.purchase) {
                // The icon and title resources come from the purchase's type.
                binding.imageViewFirst.setImageResource(type.activityIcon)
                binding.remoteTextFirst.setText(type.activityTitle)
                // PENDING and ERROR get their own texts; every other status value is shown as
                // complete.
                binding.remoteTextSecond.setText(
                    when (paymentStatus) {
                        PaymentStatus.PENDING -> R.string.activity_details_status_pending
                        PaymentStatus.ERROR -> R.string.activity_details_status_error
                        else -> R.string.activity_details_status_complete
                    }
                )
                // The animation runs only while the payment is pending.
                binding.animationView.visibility = if (paymentStatus == PaymentStatus.PENDING) View.VISIBLE else View.GONE
                // The day part is the text before the first 'T'. With no 'T', the whole string is
                // shown here.
                binding.remoteTextThird.text = date.substringBefore('T')
                // The first five characters after the 'T': a time part "14:35:09" shows "14:35".
                // With no 'T', the default "" leaves the time empty.
                binding.remoteTextFourth.text = date.substringAfter('T', "").take(5)
                // A null amount, station or reference is shown as empty text.
                binding.textViewFirst.text = paidAmount.orEmpty()
                binding.remoteTextSixth.text = stationName.orEmpty()
                binding.remoteTextEighth.text = reference.orEmpty()
                // The section telling an unpaid purchase what to do appears only when the type is
                // an error.
                binding.constraintLayoutFourth.visibility = if (type.isError) View.VISIBLE else View.GONE
            }
            // The detail sections were already hidden above, so only the toast appears.
            PurchaseError -> binding.toast.show(R.string.recent_activity_load_error, null, null)
            PurchaseLoading -> Unit
        }
    }
}

/**
 * The root view must be a ConstraintLayout. Each view is passed at its position in the binding
 * constructor, so a new view needs a matching change there.
 */
private fun bindMobilePurchaseDetail(view: View) = FragmentMobilePurchasesDetailBinding(
    view as ConstraintLayout,
    view.findViewById(R.id.remoteTextFirst),
    view.findViewById(R.id.constraintLayoutSecond),
    view.findViewById(R.id.remoteTextSecond),
    view.findViewById(R.id.remoteTextThird),
    view.findViewById(R.id.remoteTextFourth),
    view.findViewById(R.id.imageViewFirst),
    view.findViewById(R.id.textViewFirst),
    view.findViewById(R.id.textViewSecond),
    view.findViewById(R.id.toast),
    view.findViewById(R.id.constraintLayoutThird),
    view.findViewById(R.id.textViewThird),
    view.findViewById(R.id.imageViewSecond),
    view.findViewById(R.id.remoteTextFifth),
    view.findViewById(R.id.remoteTextSixth),
    view.findViewById(R.id.imageViewThird),
    view.findViewById(R.id.remoteTextSeventh),
    view.findViewById(R.id.remoteTextEighth),
    view.findViewById(R.id.constraintLayoutFourth),
    view.findViewById(R.id.remoteTextNinth),
    view.findViewById(R.id.remoteTextTenth),
    view.findViewById(R.id.remoteTextEleventh),
    view.findViewById(R.id.recyclerView),
    view.findViewById(R.id.animationView),
    view.findViewById(R.id.constraintLayoutFifth),
    view.findViewById(R.id.remoteTextTwelfth),
    view.findViewById(R.id.remoteTextThirteenth),
    view.findViewById(R.id.remoteTextFourteenth),
)

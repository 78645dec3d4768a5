/*
 * Lets the member change an active subscription's card or billing address, open the loyalty card,
 * or cancel it. On fresh creation the view model takes the subscription from the arguments and
 * starts loading; render fills the card and address once the state is CynoNorDataReady. The
 * pickers mark one entry selected in the view model's list and hand the whole list back to it.
 * Cancelling runs through CancelSubscriptionDialogFragment on childFragmentManager, whose result
 * listener, registered in onCreate, calls deleteSubscription. Each showSubscription call writes
 * the current subscription into the previous back stack entry under KEY_EDITED_SUBSCRIPTION for
 * SubscriptionDetailFragment to take.
 */
package hu.jalbenex.core.ui.subscription.subscriptionDetail.edit

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.subscription.detail.SubscriptionDetailArgs
import app.ui.subscription.EditSubscriptionClickListener
import app.ui.subscription.SubscriptionClickListener
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentEditSubscriptionBinding
import hu.jalbenex.core.databinding.LoadingFullScreenBinding
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.ui.profile.subscriptions.statusText
import hu.jalbenex.core.ui.subscription.subscriptionDetail.cancel.CancelSubscriptionDialogFragment

/**
 * Edit the member's subscription: put it on another card or billing address, open the loyalty
 * card, or cancel it (after the cancel dialog's yes).
 */
@AndroidEntryPoint
class EditSubscriptionFragment :
    Hilt_EditSubscriptionFragment<EditSubscriptionViewState, FragmentEditSubscriptionBinding>(::bindEditSubscription) {

    /**
     * Scoped to this fragment, so the subscription and loaded data set in onCreate stay with it
     * across view rebuilds.
     */
    override val viewModel: EditSubscriptionViewModel by viewModels()

    override fun getLayoutRes(): Int = R.layout.fragment_edit_subscription

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped when restoring from saved state, so the arguments are read and load runs once
        // per fresh fragment rather than on each recreation.
        if (savedInstanceState == null) {
            viewModel.subscription = SubscriptionDetailArgs.fromBundle(requireArguments()).subscription
            viewModel.load()
        }
        // Registered on childFragmentManager with this fragment's lifecycle, matching where the
        // dialog is shown, so its result arrives here again after recreation. The result bundle is
        // ignored, and a subscription without an instance deletes nothing.
        childFragmentManager.setFragmentResultListener(
            CancelSubscriptionDialogFragment.KEY_SUBSCRIPTION_CANCELLATION_REQUEST, this
        ) { _, _ ->
            viewModel.subscription.subscriptionInstance?.let { viewModel.deleteSubscription(viewModel.subscription.id, it.id) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.changeCardButton.setOnClickListener { openPaymentInformation() }
        binding.changeBillingAddressButton.setOnClickListener(EditSubscriptionClickListener(this))
        // Opens the loyalty card through its navigation action.
        binding.loyaltyCardButton.setOnClickListener { findNavController().navigate(R.id.action_edit_subscription_to_loyalty_card) }
        binding.cancelButton.setOnClickListener {
            // Shown on childFragmentManager so that the dialog's result reaches the listener
            // registered in onCreate.
            CancelSubscriptionDialogFragment().show(childFragmentManager, CancelSubscriptionDialogFragment.TAG)
        }
        showSubscription()
    }

    /**
     * Called on view creation and after the cancel and update events, so it rereads
     * viewModel.subscription each time instead of keeping a copy.
     */
    private fun showSubscription() {
        val binding = binding ?: return
        val subscription = viewModel.subscription
        // The subscription's detail beneath shows it as changed here.
        findNavController().previousBackStackEntry?.savedStateHandle?.set(KEY_EDITED_SUBSCRIPTION, subscription)
        binding.titleText.text = subscription.title
        binding.statusText.text = statusText(binding.root, subscription)
        // Visible only for an instance that is present and not cancelled; a null instance compares
        // null to false, giving GONE.
        binding.cancelButton.visibility = if (subscription.subscriptionInstance?.isCancelled == false) View.VISIBLE else View.GONE
        val alertBanner = subscription.subscriptionInstance?.alertBanner
        // The banner text is not in the binding and is looked up from the root on each call.
        binding.root.findViewById<TextView>(R.id.alertBannerText).apply {
            visibility = if (alertBanner == null) View.GONE else View.VISIBLE
            if (alertBanner != null) setText(alertBanner.textResource)
            setOnClickListener(SubscriptionClickListener(0, this@EditSubscriptionFragment, alertBanner))
        }
    }

    /**
     * Card and address texts change only on CynoNorDataReady; other states leave the last shown
     * values. Example: brand "visa" and lastFour "1234" show "visa •••• 1234", and a missing card
     * shows the no-card string.
     */
    override fun render(state: EditSubscriptionViewState) {
        val binding = binding ?: return
        binding.loadingFullScreen.root.visibility = if (state is Loading) View.VISIBLE else View.GONE
        if (state is CynoNorDataReady) {
            binding.cardText.text = state.paymentInfo.paymentInfo?.let { "${it.brand} •••• ${it.lastFour}" }
                ?: getString(R.string.subscription_no_card)
            binding.billingAddressText.text = state.billingAddressInfo.addressInfo?.let(::addressText)
                ?: getString(R.string.subscription_no_billing_address)
        }
    }

    /**
     * After cancel or update the subscription is shown again, which also refreshes the copy left
     * for the detail screen.
     */
    override fun onEvent(event: UIEvent) {
        when (event) {
            EditSubscriptionViewModel.CancellationSuccessful -> {
                showSubscription()
                binding?.toast?.show(R.string.subscription_cancelled, null, null)
            }
            EditSubscriptionViewModel.UpdatedSubscription -> {
                showSubscription()
                binding?.toast?.show(R.string.subscription_updated, null, null)
            }
            EditSubscriptionViewModel.LoadError -> binding?.toast?.show(R.string.subscription_change_error, null, null)
            else -> super.onEvent(event)
        }
    }

    /** Choose another of the member's cards for the subscription. */
    fun openPaymentInformation() {
        // Returns without a dialog when the view model has no card list.
        val cards = viewModel.storedCards ?: return
        // On a choice, only the chosen index is marked selected and the rest cleared in place; for
        // three cards and a choice of 1 the flags become false, true, false, and the whole list
        // goes to the view model.
        AlertDialog.Builder(requireContext())
            .setItems(cards.map { "${it.storedPaymentMethod.brand} •••• ${it.storedPaymentMethod.lastFour}" }.toTypedArray()) { _, chosen ->
                cards.forEachIndexed { index, card -> card.isSelected = index == chosen }
                viewModel.updateStoredCardData(cards)
            }
            .show()
    }

    /** Choose another of the member's billing addresses for the subscription. */
    fun openBillingAddress() {
        // Returns without a dialog when the view model has no address list; a choice marks
        // selection the same way as for cards.
        val addresses = viewModel.billingAddresses ?: return
        AlertDialog.Builder(requireContext())
            .setItems(addresses.map(::addressText).toTypedArray()) { _, chosen ->
                addresses.forEachIndexed { index, address -> address.isSelected = index == chosen }
                viewModel.updateBillingAddressData(addresses)
            }
            .show()
    }

    /**
     * Null parts are dropped: street "Main", a null house number and city "Town" give "Main Town";
     * all parts null give an empty text.
     */
    private fun addressText(address: hu.jalbenex.core.domain.model.BillingAddressData) =
        listOfNotNull(address.street, address.houseNumber, address.city).joinToString(" ")

    companion object {
        // SubscriptionDetailFragment takes the value under this key with remove when its view is
        // created again.
        const val KEY_EDITED_SUBSCRIPTION = "editedSubscription"
    }
}

/**
 * Constructor arguments follow the binding's parameter order; the root must be a FrameLayout.
 */
private fun bindEditSubscription(view: View) = FragmentEditSubscriptionBinding(
    view as FrameLayout,
    view.findViewById(R.id.titleText),
    view.findViewById(R.id.statusText),
    view.findViewById(R.id.cardText),
    view.findViewById(R.id.billingAddressText),
    view.findViewById(R.id.changeCardButton),
    view.findViewById(R.id.changeBillingAddressButton),
    view.findViewById(R.id.loyaltyCardButton),
    view.findViewById(R.id.cancelButton),
    view.findViewById(R.id.toast),
    LoadingFullScreenBinding(view.findViewById(R.id.loadingOverlay)),
)

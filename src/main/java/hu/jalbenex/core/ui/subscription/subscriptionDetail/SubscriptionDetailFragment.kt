/*
 * Shows one subscription product and acts on it through the view model, which holds the shown
 * SubscriptionItem across view rebuilds. onViewCreated settles that item in a fixed order: the
 * navigation argument on first use, then an edited copy left in this back stack entry's saved
 * state under EditSubscriptionFragment.KEY_EDITED_SUBSCRIPTION, then a reload request when
 * KEY_BOUGHT is true there. showSubscription fills the texts and binds the button, render toggles
 * the loading overlay, and onEvent handles the Renewed, Reloaded and ChangeFailed events that the
 * view model sends after renew or reload.
 */
package hu.jalbenex.core.ui.subscription.subscriptionDetail

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.subscription.detail.SubscriptionDetailArgs
import app.subscription.detail.SubscriptionSelectedCallback
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentSubscriptionDetailBinding
import hu.jalbenex.core.databinding.LoadingFullScreenBinding
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem
import hu.jalbenex.core.ui.profile.subscriptions.statusText
import hu.jalbenex.core.ui.subscription.subscriptionDetail.edit.EditSubscriptionFragment

/**
 * A subscription product's detail. Its button buys a product not bought yet, renews the member's
 * cancelled subscription, or opens the editing of an active one.
 */
@AndroidEntryPoint
class SubscriptionDetailFragment :
    Hilt_SubscriptionDetailFragment<SubscriptionDetailViewState, FragmentSubscriptionDetailBinding>(::bindSubscriptionDetail) {

    /**
     * Scoped by viewModels() to this fragment, so it outlives view rebuilds; that is why the
     * subscription is set from the arguments only while still unset.
     */
    override val viewModel: SubscriptionDetailViewModel by viewModels()

    override fun getLayoutRes(): Int = R.layout.fragment_subscription_detail

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reading the arguments again after the view model already holds a value would replace an
        // edited or reloaded subscription with the one the screen was first opened with.
        if (!viewModel.isInitialized()) {
            viewModel.subscription = SubscriptionDetailArgs.fromBundle(requireArguments()).subscription
        }
        // remove rather than get: the edited copy is applied once, so a later rebuild without a
        // new edit keeps the view model's current value.
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.remove<SubscriptionItem>(EditSubscriptionFragment.KEY_EDITED_SUBSCRIPTION)?.let { viewModel.subscription = it }
        // Bought on the confirmation above: the member's new subscription is loaded to be shown.
        if (findNavController().currentBackStackEntry?.savedStateHandle?.remove<Boolean>(KEY_BOUGHT) == true) viewModel.reload()
        // Shows the value as settled above; a reload's result arrives later through the Reloaded
        // event, not here.
        showSubscription(viewModel.subscription)
    }

    /**
     * Returns without effect when the view is gone. The price line shows the discounted price if
     * there is one, else the full price; the discount line then shows the full price, and is
     * cleared when there is no discount. Example: price 10, discountedPrice 8 gives price text
     * with 8 and discount text with 10; discountedPrice null gives price text with 10 and an empty
     * discount line.
     */
    fun showSubscription(subscription: SubscriptionItem) {
        val binding = binding ?: return
        binding.nameText.text = subscription.title
        binding.descriptionText.text = subscription.description
        binding.priceText.text = getString(R.string.subscription_price, subscription.discountedPrice ?: subscription.price, subscription.currency)
        binding.discountText.text = subscription.discountedPrice?.let {
            getString(R.string.subscription_original_price, subscription.price, subscription.currency)
        }
        // A null instance means the member has not bought this product.
        val instance = subscription.subscriptionInstance
        // Validity is shown only for a bought subscription, cancelled or not.
        binding.validityText.text = if (instance == null) null else statusText(binding.root, subscription)
        binding.subscribeButton.setText(
            when {
                instance == null -> R.string.subscription_buy
                instance.isCancelled -> R.string.subscription_renew
                else -> R.string.subscription_manage
            }
        )
        // Each call replaces the listener, so a click acts on the subscription and instance passed
        // to the latest showSubscription call.
        binding.subscribeButton.setOnClickListener {
            when {
                instance == null -> findNavController().navigate(R.id.purchaseFlowConfirmationFragment, bundleOf("subscription" to subscription))
                // The outcome returns as a Renewed or ChangeFailed event to onEvent, while render
                // shows the overlay during the call.
                instance.isCancelled -> viewModel.renew(subscription.id, instance.id)
                else -> findNavController().navigate(R.id.editSubscriptionFragment, bundleOf("subscription" to subscription))
            }
        }
    }

    /**
     * Only the overlay depends on state; Idle and any other state hide it.
     */
    override fun render(state: SubscriptionDetailViewState) {
        binding?.loadingBinding?.root?.visibility = if (state is Loading) View.VISIBLE else View.GONE
    }

    override fun onEvent(event: UIEvent) {
        when (event) {
            is SubscriptionDetailViewModel.Renewed -> {
                // The renewed subscription goes to SubscriptionSelectedCallback built on this
                // fragment before the confirmation toast is shown.
                SubscriptionSelectedCallback(this)(event.subscription)
                binding?.toast?.show(R.string.subscription_renewed, null, null)
            }
            is SubscriptionDetailViewModel.Reloaded -> SubscriptionSelectedCallback(this)(event.subscription)
            SubscriptionDetailViewModel.ChangeFailed -> binding?.toast?.show(R.string.subscription_change_error, null, null)
            else -> super.onEvent(event)
        }
    }

    companion object {
        /**
         * Read and removed in onViewCreated; only a true value triggers one reload.
         */
        const val KEY_BOUGHT = "subscriptionBought"
    }
}

/**
 * Reading an unset lateinit property throws, and runCatching turns that into false, so this is
 * false until the subscription is first assigned.
 */
private fun SubscriptionDetailViewModel.isInitialized() = runCatching { subscription }.isSuccess

/**
 * Builds the binding by id lookups in the order of the binding's constructor parameters; the root
 * view must be a FrameLayout or the cast throws.
 */
private fun bindSubscriptionDetail(view: View) = FragmentSubscriptionDetailBinding(
    view as FrameLayout,
    view.findViewById(R.id.rootLayout),
    view.findViewById(R.id.iconImage),
    view.findViewById(R.id.nameText),
    view.findViewById(R.id.priceText),
    view.findViewById(R.id.periodText),
    // The toolbar holds views of the same ids: the header's are looked up in the header.
    view.findViewById<View>(R.id.rootLayout).findViewById(R.id.titleText),
    view.findViewById<View>(R.id.rootLayout).findViewById(R.id.subtitleText),
    view.findViewById(R.id.contentFrame),
    view.findViewById(R.id.toast),
    view.findViewById(R.id.descriptionText),
    view.findViewById(R.id.validityText),
    view.findViewById(R.id.benefitText),
    view.findViewById(R.id.benefitsLayout),
    view.findViewById(R.id.priceValueText),
    view.findViewById(R.id.discountText),
    LoadingFullScreenBinding(view.findViewById(R.id.loadingOverlay)),
    view.findViewById(R.id.footnoteText),
    view.findViewById(R.id.buttonRow),
    view.findViewById(R.id.labelText),
    view.findViewById(R.id.infoText),
    view.findViewById(R.id.footerLayout),
    view.findViewById(R.id.termsText),
    view.findViewById(R.id.policyText),
    view.findViewById(R.id.subscribeButton),
    view.findViewById(R.id.noteText),
    view.findViewById(R.id.appBar),
    view.findViewById(R.id.headerText),
    view.findViewById(R.id.tagsLayout),
    view.findViewById(R.id.tagText),
    view.findViewById(R.id.tagLabelText),
    view.findViewById(R.id.tagValueText),
    view.findViewById(R.id.summaryLayout),
    view.findViewById(R.id.arrowImage),
    view.findViewById(R.id.bottomText),
)

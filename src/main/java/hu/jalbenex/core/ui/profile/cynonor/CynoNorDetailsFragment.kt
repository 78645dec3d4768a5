/*
 * Payment details screen that lists the stored cards and the billing addresses in one
 * RecyclerView. The list is rebuilt by items from each PaymentDetailsDataReady state, with one
 * adapter delegate per row type. The options popups on card and address rows either call the view
 * model directly or open the billing address form, and the add buttons carry references that take
 * this fragment. Outcomes come back as UI events: removal results, the card form's result, a PIN
 * check, and load or save errors, each answered with a toast, a dialog or a navigation. Data is
 * loaded each time the view is created, so returning to the screen refreshes it.
 */
package hu.jalbenex.core.ui.profile.cynonor

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import payment.ui.EmptyListBinder
import payment.ui.EmptyListItemPredicate
import payment.ui.HeaderBinder
import payment.ui.HeaderPredicate
import payment.ui.StoredCardPredicate
import cynonor.nav.ActionToCreateOrEditBillingAddress
import cynonor.nav.ActionToDeleteErrorInfoDialog
import cynonor.nav.ActionToPinReset
import cynonor.nav.BillingAddressFragmentRef
import cynonor.nav.PaymentMethodFragmentRef
import com.adyen.checkout.dropin.DropInServiceResult
import hu.jalbenex.core.payment.service.PaymentService
import hu.jalbenex.core.payment.service.SaveCardAdditionalData
import hu.jalbenex.core.payment.service.SaveCardPaymentService
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentCynoNorDetailsBinding
import hu.jalbenex.core.databinding.LoadingFullScreenBinding
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.domain.delegate.pap.cynoNorAddress.AddPaymentDetailsButtonDelegateFilter
import hu.jalbenex.core.domain.delegate.pap.cynoNorAddress.BillingAddressClickListener1
import hu.jalbenex.core.domain.delegate.pap.cynoNorAddress.BillingAddressClickListener2
import hu.jalbenex.core.domain.delegate.pap.cynoNorAddress.BillingAddressClickListener3
import hu.jalbenex.core.domain.delegate.pap.cynoNorAddress.BillingAddressDelegateFilter
import hu.jalbenex.core.domain.delegate.pap.cynoNorAddress.StoredCardPopupClickListener
import hu.jalbenex.core.domain.delegate.pap.cynoNorAddress.StoredCardPopupDismissListener
import hu.jalbenex.core.domain.model.BillingAddressData
import hu.jalbenex.core.domain.model.pap.billingaddress.AddBillingAddressSource
import hu.jalbenex.core.domain.model.pap.billingaddress.BillingAddressAction
import hu.jalbenex.core.domain.model.pap.cynonor.PaymentDetailsButton
import hu.jalbenex.core.domain.model.pap.cynonor.PaymentDetailsEmptyListItem
import hu.jalbenex.core.domain.model.pap.cynonor.PaymentDetailsHeader
import hu.jalbenex.core.domain.model.pap.cynonor.StoredCard
import hu.jalbenex.core.ui.pap.pin.reset.PinResetData
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment
import hu.jalbenex.core.ui.profile.cynonor.error.DeleteErrorInfoScreenConfig
import hu.jalbenex.core.util.pap.WrongPinHelper

/**
 * Payment details of the profile: the stored payment cards (the default one first) and
 * the billing addresses; a row's options make a card the default or remove it after a confirmation
 * (a failed removal says so), and edit, make primary or remove an address. A customer without a PIN
 * who adds a card sets one next.
 */
@AndroidEntryPoint
class CynoNorDetailsFragment :
    Hilt_CynoNorDetailsFragment<CynoNorDetailsViewState, FragmentCynoNorDetailsBinding>(::bindCynoNorDetails) {

    override val viewModel: CynoNorDetailsViewModel by viewModels()

    /**
     * Created together with the fragment. The row handlers reach viewModel, the navigation
     * controller and the popups only when tapped, by which time the view exists.
     */
    private val adapter = ListDelegationAdapter<List<Any>>(
        adapterDelegate<PaymentDetailsHeader, Any>(R.layout.item_payment_details_header, on = HeaderPredicate) {
            bind(HeaderBinder(itemView as TextView, this))
        },
        adapterDelegate<StoredCard, Any>(R.layout.item_payment_details_row, on = StoredCardPredicate) {
            // The card's options: make it the default, remove it (after a confirmation).
            findViewById<View>(R.id.optionsButton).setOnClickListener { button ->
                showOptions(button, R.string.payment_details_make_default, R.string.payment_details_remove) { popup, options ->
                    options[0].setOnClickListener(StoredCardPopupClickListener(popup, { viewModel.setDefaultCard((it as StoredCard).id) }, this))
                    // Removal goes through a confirmation dialog and is not sent at once.
                    options[1].setOnClickListener(StoredCardPopupDismissListener(popup, { confirmCardRemoval(it as StoredCard) }, this))
                }
            }
            // A card with no brand or last four digits still fills the payment_details_card
            // format, using empty text for the missing parts.
            bind {
                findViewById<TextView>(R.id.titleText).text =
                    getString(R.string.payment_details_card, item.brand.orEmpty(), item.lastFour.orEmpty())
                findViewById<TextView>(R.id.subtitleText).text = item.expiry
            }
        },
        adapterDelegate<BillingAddressData, Any>(R.layout.item_payment_details_row, on = BillingAddressDelegateFilter) {
            // The address's options: edit it in the billing address form, make it the primary one, remove it.
            findViewById<View>(R.id.optionsButton).setOnClickListener { button ->
                showOptions(button, R.string.payment_details_edit, R.string.payment_details_make_primary, R.string.payment_details_remove) { popup, options ->
                    options[0].setOnClickListener(BillingAddressClickListener1(popup, { editBillingAddress(it as BillingAddressData) }, this))
                    // Making an address primary saves the whole address again with the flag set,
                    // and does not use a separate call.
                    options[1].setOnClickListener(BillingAddressClickListener2(popup, { makePrimary(it as BillingAddressData) }, this))
                    // An address without an id is sent for deletion as an empty string.
                    options[2].setOnClickListener(BillingAddressClickListener3(popup, { viewModel.deleteBillingAddress((it as BillingAddressData).id.orEmpty()) }, this))
                }
            }
            bind {
                // When there is no full name, for example for a company address, the title falls
                // back to the legal entity name.
                findViewById<TextView>(R.id.titleText).text = item.fullName ?: item.legalEntityName
                // Missing parts are left out, not printed as blanks. For example, a street of
                // Main, no house number, a postal code of 1111 and a city of Town read "Main 1111
                // Town".
                findViewById<TextView>(R.id.subtitleText).text =
                    listOfNotNull(item.street, item.houseNumber, item.postalCode, item.city, item.countryCode)
                        .joinToString(" ")
            }
        },
        adapterDelegate<PaymentDetailsEmptyListItem, Any>(R.layout.view_payment_details_empty_item, on = EmptyListItemPredicate) {
            bind(EmptyListBinder(findViewById(R.id.titleText), this, findViewById(R.id.instructionText), findViewById(R.id.iconImage)))
        },
        adapterDelegate<PaymentDetailsButton, Any>(R.layout.item_add_payment_details_button, on = AddPaymentDetailsButtonDelegateFilter) {
            // Set once per view holder, but item is read at click time, so a recycled row runs the
            // click of whichever button is bound to it at that moment.
            itemView.setOnClickListener { item.onClick() }
            bind { (itemView as TextView).setText(item.titleResource) }
        },
    )

    override fun getLayoutRes(): Int = R.layout.fragment_cyno_nor_details

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // Loaded again when the screen comes back (from the billing address form, say).
        viewModel.getData()
    }

    override fun render(state: CynoNorDetailsViewState) {
        val binding = binding ?: return
        // The full-screen loading overlay covers every state except PaymentDetailsDataReady.
        binding.loadingFullScreen.root.isVisible = state !is PaymentDetailsDataReady
        if (state is PaymentDetailsDataReady) {
            // Rebuilt whole from the state on every render, so the popups and rows always follow
            // the latest data.
            adapter.items = items(state)
            adapter.notifyDataSetChanged()
        }
    }

    override fun onEvent(event: UIEvent) {
        when (event) {
            CynoNorDetailsViewModel.CardRemovalSuccess -> binding?.toastSecond?.show(R.string.payment_details_card_removed, null, null)
            // A failed card removal opens the delete error dialog set up for cards instead of
            // showing a toast.
            CynoNorDetailsViewModel.CardRemovalError ->
                findNavController().navigate(ActionToDeleteErrorInfoDialog(DeleteErrorInfoScreenConfig.CARD))
            // pq: the add-a-card button's card form (PaymentMethodFragmentRef -> AddPaymentMethodCoroutine)
            EnterNewCard -> PaymentService.startCardEntry(
                requireActivity(), SaveCardPaymentService::class.java, SaveCardAdditionalData(""), ::onNewCardResult
            )
            // A customer without a PIN sets one for the new card (the list loads again on the way back).
            is CynoNorDetailsViewModel.OnHasPinResult -> if (event.hasPinResponse.hasPin) viewModel.getData() else
                findNavController().navigate(ActionToPinReset(PinResetData(false, TypeOfPayment.Fueling)))
            is WrongPinHelper.PinCheckFailed -> {
                // Shows the general error and reloads, so the list reflects what the backend now
                // holds.
                binding?.toast?.show(R.string.error_general, null, null)
                viewModel.getData()
            }
            CynoNorDetailsViewModel.BillingAddressRemovalSuccess ->
                binding?.toastSecond?.show(R.string.payment_details_billing_address_removed, null, null)
            // These three failures share the general error toast and do not change what the list
            // shows.
            CynoNorDetailsViewModel.LoadError,
            CynoNorDetailsViewModel.BillingAddressRemovalError,
            CynoNorDetailsViewModel.SetDefaultCardError -> binding?.toast?.show(R.string.error_general, null, null)
            else -> super.onEvent(event)
        }
    }

    /**
     * Order: cards header, cards (or the empty item), add-card button, billing header, addresses
     * (or the empty item), add-address button. For example, no cards and one address give six
     * rows: header, empty item, button, header, address, button.
     */
    private fun items(state: PaymentDetailsDataReady): List<Any> {
        // The view model has put the customer's default card first.
        val cards = state.paymentMethods?.storedPaymentMethods.orEmpty().map(::StoredCard)
        val addresses = state.billingAddress?.billingAddresses.orEmpty()
        return listOf(PaymentDetailsHeader(R.string.payment_details_cards_title)) +
            cards.ifEmpty {
                // Keeps the cards section visible, with its header and add button, when there are
                // no cards.
                listOf(PaymentDetailsEmptyListItem(0, R.string.payment_details_no_cards, R.string.payment_details_no_cards_instruction))
            } +
            PaymentDetailsButton(R.string.payment_details_add_card, PaymentMethodFragmentRef(this)) +
            PaymentDetailsHeader(R.string.payment_details_billing_title) +
            addresses.ifEmpty {
                // Does the same for the billing section when no address is saved.
                listOf(PaymentDetailsEmptyListItem(0, R.string.payment_details_no_billing_address, R.string.payment_details_no_billing_address_instruction))
            } +
            PaymentDetailsButton(R.string.billing_add_address, BillingAddressFragmentRef(this))
    }

    /** The payment methods last loaded (null until loaded); adding a card waits for them. */
    val paymentMethodsResponse get() = viewModel.paymentMethods

    /** A card saved in the card form shows in the list; a refused one is reported, a closed form changes nothing. */
    private fun onNewCardResult(result: DropInServiceResult) {
        // The cases are checked in order, so the cancelled Error must come before the catch-all.
        when {
            // The list is not reloaded here. It reloads from the OnHasPinResult event once the PIN
            // check shows that a PIN is set.
            result is DropInServiceResult.Finished -> {
                // Paying with the card needs a PIN: the list loads again once one is known to be set.
                viewModel.checkPinCodeSetStatus()
                binding?.toastSecond?.show(R.string.payment_details_card_added, null, null)
            }
            // Only an Error with this exact reason stays silent. Every other Error, and any other
            // result type, shows the failure toast.
            result is DropInServiceResult.Error && result.reason == "cancelled" -> Unit
            else -> binding?.toast?.show(R.string.setup_flow_add_card_failed, null, null)
        }
    }

    /** Whether the customer has a billing address saved already. */
    val hasBillingAddressSaved: Boolean
        get() = (viewModel.currentState() as? PaymentDetailsDataReady)?.billingAddress?.billingAddressList.orEmpty().isNotEmpty()

    /**
     * Lets code outside this class use the screen's main toast. It does nothing while there is no
     * view.
     */
    fun showMessage(@StringRes messageRes: Int, @DrawableRes iconRes: Int?, durationMillis: Long?) {
        binding?.toast?.show(messageRes, iconRes, durationMillis)
    }

    /** A saved address in the billing address form (EDIT), with the name and e-mail the payment details hold. */
    private fun editBillingAddress(address: BillingAddressData) {
        // The missing name and e-mail are filled from the view model. This changes the row's own
        // object, since the address is not copied before the form opens.
        address.fullName = address.fullName ?: viewModel.fullName
        address.email = address.email ?: viewModel.email
        // The form opens in EDIT mode with PROFILE as the source, carrying the filled-in address.
        findNavController().navigate(
            ActionToCreateOrEditBillingAddress(BillingAddressAction.EDIT, true, AddBillingAddressSource.PROFILE, address)
        )
    }

    /** The address saved again as the primary one (the name and e-mail kept). */
    private fun makePrimary(address: BillingAddressData) = viewModel.putBillingAddress(
        address.copy(primaryBillingAddress = true).also { it.fullName = address.fullName; it.email = address.email }
    )

    /** A row's options popup ([R.layout.popupmenu]) under [anchor]: one option a title; [listen] sets their taps. */
    private fun showOptions(anchor: View, @StringRes vararg titles: Int, listen: (PopupWindow, List<TextView>) -> Unit) {
        // Inflated with no parent, so its size comes from the WRAP_CONTENT values given to the
        // PopupWindow below.
        val content = layoutInflater.inflate(R.layout.popupmenu, null)
        // The layout always holds exactly three option views, so any titles beyond three are
        // ignored.
        val options = listOf<TextView>(
            content.findViewById(R.id.popupOptionFirst), content.findViewById(R.id.popupOptionSecond), content.findViewById(R.id.popupOptionThird),
        )
        // Extra options are hidden. For example, the card row's two titles show the first two
        // options and hide the third.
        options.forEachIndexed { index, option ->
            option.isVisible = index < titles.size
            titles.getOrNull(index)?.let(option::setText)
        }
        // Created focusable, so the popup takes input focus while it is shown.
        val popup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // Listeners are set before the popup is shown, so no tap can reach an option without one.
        listen(popup, options)
        popup.showAsDropDown(anchor)
    }

    /**
     * The card is removed only through the positive button. The keep button just closes the
     * dialog.
     */
    private fun confirmCardRemoval(card: StoredCard) {
        // The message uses the same brand and last-four format as the card's row, so the member
        // sees which card will go.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.payment_details_remove_card_title)
            .setMessage(getString(R.string.payment_details_card, card.brand.orEmpty(), card.lastFour.orEmpty()))
            .setPositiveButton(R.string.payment_details_remove) { _, _ -> viewModel.deletePaymentMethod(card.id) }
            .setNegativeButton(R.string.payment_details_keep, null)
            .show()
    }
}

/**
 * Builds the binding by hand. The root must be a FrameLayout, and the loading overlay is wrapped
 * in its own binding.
 */
private fun bindCynoNorDetails(view: View) = FragmentCynoNorDetailsBinding(
    view as FrameLayout,
    view.findViewById(R.id.recyclerView),
    view.findViewById(R.id.toast),
    LoadingFullScreenBinding(view.findViewById(R.id.loadingFullScreen)),
    view.findViewById(R.id.toastSecond),
)

/*
 * Shows a partner offer passed in the navigation arguments and lets the member fetch its promo
 * code. onViewCreated fills the fixed texts from the offer and wires both buttons. getPromoCode in
 * PartnerOfferDetailViewModel drives the state. From that state, render switches the loading
 * overlay, the Get code button and the code panel. Once the state is PromoCodeReady, the second
 * button opens PartnerOfferQrDialogFragment with that code. SendError events show their own string
 * resource as a toast.
 */
package hu.jalbenex.core.ui.partnerofferdetails

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentPartnerOfferDetailBinding
import hu.jalbenex.core.databinding.LoadingFullScreenBinding
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.domain.model.PartnerOfferItem
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A partner offer: the partner, what it offers and until when; Get code asks the backend for the
 * member's promo code, shown as text and, for a barcoded offer, as a QR code to scan.
 */
@AndroidEntryPoint
class PartnerOfferDetailFragment :
    Hilt_PartnerOfferDetailFragment<PartnerOfferDetailViewState, FragmentPartnerOfferDetailBinding>(::bindPartnerOfferDetail) {

    override val viewModel: PartnerOfferDetailViewModel by viewModels()

    /**
     * The offer is parsed from the arguments on each read. showAsDialog supplies it under
     * "partnerOffer".
     */
    private val offer get() = PartnerOfferDetailFragmentArgs.fromBundle(requireArguments()).partnerOffer

    override fun getLayoutRes(): Int = R.layout.fragment_partner_offer_detail

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.remoteTextFirst.text = offer.partnerName
        binding.remoteTextSecond.text = offer.title
        binding.remoteTextThird.text = offer.description
        // An offer without an end date sets the text to null, so the line stays empty. The pattern
        // is fixed and uses Locale.ROOT, so the date reads as zero-padded day.month.year in any
        // device language.
        binding.remoteTextFourth.text = offer.endDate?.let {
            getString(R.string.partner_offer_valid_until, SimpleDateFormat("dd.MM.yyyy", Locale.ROOT).format(it))
        }
        // Each tap asks the view model again; render hides this button once a code is loaded.
        binding.button.setOnClickListener { viewModel.getPromoCode(offer) }
        binding.button2.setOnClickListener {
            (viewModel.viewState as? PromoCodeReady)?.let {
                findNavController().navigate(R.id.partnerOfferQrDialogFragment, bundleOf("code" to it.code))
            }
        }
    }

    override fun render(state: PartnerOfferDetailViewState) {
        val binding = binding ?: return
        // The overlay is shown only while Loading.
        binding.loadingFullScreen.root.isVisible = state is Loading
        // Get code stays visible in every state except PromoCodeReady, so it can be tapped again
        // after a failure.
        binding.button.isVisible = state !is PromoCodeReady
        binding.constraintLayoutSecond.isVisible = state is PromoCodeReady
        if (state is PromoCodeReady) {
            binding.textViewFirst.text = state.code
            // The QR button is shown only for barcoded offers; the code text is shown for all
            // offers.
            binding.button2.isVisible = offer.isBarcoded
        }
    }

    /**
     * SendError carries the message resource to show.
     */
    override fun onEvent(event: UIEvent) {
        when (event) {
            is PartnerOfferDetailViewModel.SendError -> binding?.toast?.show(event.stringResId, null, null)
            else -> super.onEvent(event)
        }
    }

    companion object {
        /** Opens [offer]'s detail over the screen of [fragment] (the profile's partner offers tab). */
        fun showAsDialog(fragment: Fragment, offer: PartnerOfferItem, view: View) {
            // The offer is put under "partnerOffer", matching what the offer getter parses.
            fragment.findNavController().navigate(R.id.partnerOfferDetailFragment, bundleOf("partnerOffer" to offer))
        }
    }
}

/**
 * The binding's arguments are positional, so their order must follow
 * FragmentPartnerOfferDetailBinding's constructor. The loading overlay's FrameLayout is wrapped in
 * its own LoadingFullScreenBinding.
 */
private fun bindPartnerOfferDetail(view: View): FragmentPartnerOfferDetailBinding = with(view) {
    FragmentPartnerOfferDetailBinding(
        this as androidx.constraintlayout.widget.ConstraintLayout,
        findViewById(R.id.imageViewFirst), findViewById(R.id.constraintLayoutFirst), findViewById(R.id.remoteTextFirst),
        findViewById(R.id.button), findViewById(R.id.frameLayout), findViewById(R.id.imageViewSecond),
        findViewById(R.id.viewGroupFirst), findViewById(R.id.textViewFirst), findViewById(R.id.viewGroupSecond),
        findViewById(R.id.remoteTextSecond), findViewById(R.id.textViewSecond), findViewById(R.id.remoteTextThird),
        findViewById(R.id.toast), LoadingFullScreenBinding(findViewById<FrameLayout>(R.id.loadingFullScreen)),
        findViewById(R.id.button2), findViewById(R.id.remoteTextFourth), findViewById(R.id.constraintLayoutSecond),
        findViewById(R.id.remoteTextFifth), findViewById(R.id.imageViewThird), findViewById(R.id.constraintLayoutThird),
        findViewById(R.id.constraintLayoutFourth), findViewById(R.id.remoteTextSixth), findViewById(R.id.toastSecond),
    )
}

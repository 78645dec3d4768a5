/*
 * Shows one sticker redeem option and lets the member redeem it. onViewCreated wires the Redeem
 * button and asks the view model for the option's details. render shows the progress bar while
 * Loading, and it enables the button and fills the texts only in Ready. onEvent turns the outcome
 * into navigation to the success screen, or into an error text, followed by a reload after a
 * failed redeem.
 */
package hu.jalbenex.core.ui.rewards.bcm.redeem

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentBcmRedeemOptionDetailsBinding
import hu.jalbenex.core.di.base.UIEvent

/**
 * A reward of the sticker collection: what it is, how many stickers it takes and how many the member
 * has; Redeem trades the stickers for it and opens the success screen.
 */
@AndroidEntryPoint
internal class BcmRedeemOptionDetailsFragment :
    Hilt_BcmRedeemOptionDetailsFragment<BcmRedeemOptionDetailsViewState, FragmentBcmRedeemOptionDetailsBinding>(::bindRedeemOptionDetails) {

    override val viewModel: BcmRedeemOptionDetailsViewModel by viewModels()

    /**
     * The arguments are read afresh on every access, and requireArguments throws if the fragment
     * has none.
     */
    private val data: BcmRedeemOptionDetailsData
        get() = BcmRedeemOptionDetailsFragmentArgs.fromBundle(requireArguments()).bcmRedeemOptionDetailsData

    override fun getLayoutRes(): Int = R.layout.fragment_bcm_redeem_option_details

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.redeemButton?.setOnClickListener {
            // The error from a previous attempt is hidden before the new one starts. The quantity
            // asked for is always one.
            binding?.errorText?.isVisible = false
            viewModel.redeemStickers(data.campaignId, data.redeemOptionId, 1)
        }
        // The details are asked for on every view creation, so returning to this screen loads the
        // option again.
        viewModel.getRedeemOptionDetails(data.redeemOptionId)
    }

    override fun render(state: BcmRedeemOptionDetailsViewState) {
        val binding = binding ?: return
        binding.progress.isVisible = state is Loading
        // The button is disabled in every state but Ready.
        binding.redeemButton.isEnabled = state is Ready
        // The texts are written only in Ready. In other states they keep whatever was last shown.
        if (state is Ready) {
            binding.titleText.text = state.redeemOption.title
            binding.descriptionText.text = state.redeemOption.description
            binding.stickersText.text =
                getString(R.string.bcm_redeem_option_stickers, state.redeemOption.requiredStickers, state.stickerCount)
        }
    }

    override fun onEvent(event: UIEvent) {
        when (event) {
            // Success moves to the success screen by its destination id. No reload happens here.
            BcmRedeemOptionDetailsViewModel.RedeemSuccess -> findNavController().navigate(R.id.bcmRedeemSuccessFragment)
            // The view model leaves a failed redeem in Init: the option is loaded again to be shown (and tried) anew.
            BcmRedeemOptionDetailsViewModel.RedeemFail -> {
                showError(R.string.bcm_redeem_failed)
                viewModel.getRedeemOptionDetails(data.redeemOptionId)
            }
            // A server error is shown, but unlike RedeemFail it triggers no reload.
            BcmRedeemOptionDetailsViewModel.Error -> showError(R.string.rewards_server_error_title)
            else -> super.onEvent(event)
        }
    }

    private fun showError(message: Int) {
        binding?.errorText?.apply {
            setText(message)
            isVisible = true
        }
    }
}

/**
 * The views go in the binding's constructor order. The root must be a ViewGroup, or the cast
 * throws.
 */
private fun bindRedeemOptionDetails(view: View) = FragmentBcmRedeemOptionDetailsBinding(
    view as ViewGroup,
    view.findViewById(R.id.titleText),
    view.findViewById(R.id.descriptionText),
    view.findViewById(R.id.stickersText),
    view.findViewById(R.id.errorText),
    view.findViewById(R.id.redeemButton),
    view.findViewById(R.id.progress),
)

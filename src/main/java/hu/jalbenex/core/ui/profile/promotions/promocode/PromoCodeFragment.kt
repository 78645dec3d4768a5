/*
 * Lets the member redeem a promo code, either by typing it into the field or by scanning it while
 * the camera state is shown. Both paths end in viewModel.submit: the button sends the trimmed
 * field text, and the scanner sends the decoded text. onResume asks the view model to check the
 * camera permission again. render then shows the camera frame and resumes scanning only for a
 * CameraActive state, and pauses scanning otherwise; onPause pauses it as well. Success and
 * failure events each show their own toast and may clear the field.
 */
package hu.jalbenex.core.ui.profile.promotions.promocode

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentPromoCodeBinding
import hu.jalbenex.core.databinding.LoadingFullScreenBinding
import hu.jalbenex.core.di.base.UIEvent

/**
 * Redeems a promo code got outside the app: scanned with the camera where it is allowed, or typed in.
 * Arguments: promoCode (null: none given), put in the field.
 */
@AndroidEntryPoint
internal class PromoCodeFragment : Hilt_PromoCodeFragment<PromoCodeViewState, FragmentPromoCodeBinding>(::bindPromoCode) {

    override val viewModel: PromoCodeViewModel by viewModels()

    override fun getLayoutRes(): Int = R.layout.fragment_promo_code

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // Only a fresh start puts the argument in the field; after recreation the field keeps what
        // the member had typed instead of being reset to the argument.
        if (savedInstanceState == null) {
            arguments?.let { PromoCodeFragmentArgs.fromBundle(it).promoCode }?.let { binding.editText.setText(it) }
        }
        // Surrounding spaces are dropped, so " ABC12 " is submitted as "ABC12".
        binding.button.setOnClickListener { viewModel.submit(binding.editText.text.toString().trim()) }
    }

    override fun onResume() {
        super.onResume()
        // The check runs on each resume, so a permission that changed while the screen was away is
        // seen on return.
        viewModel.checkCameraPermission()
    }

    override fun onPause() {
        super.onPause()
        binding?.barcodeView?.pause()
    }

    override fun render(state: PromoCodeViewState) {
        val binding = binding ?: return
        binding.loadingOverlay.root.visibility = if (state is Loading) View.VISIBLE else View.GONE
        binding.frameLayout.visibility = if (state is CameraActive) View.VISIBLE else View.GONE
        if (state is CameraActive) {
            // A single decode is requested each time a CameraActive state is rendered, and its
            // text goes untrimmed to the same submit as typed input.
            binding.barcodeView.decodeSingle { result -> viewModel.submit(result.text) }
            binding.barcodeView.resume()
        } else {
            binding.barcodeView.pause()
        }
    }

    override fun onEvent(event: UIEvent) {
        val binding = binding ?: return
        when (event) {
            is PromoCodeViewModel.SaveSuccessEvent -> {
                binding.editText.setText("")
                binding.toast.show(event.stringResId, null, null)
            }
            is PromoCodeViewModel.SaveFailureEvent -> {
                // A failure clears the field only when the event asks for it, so otherwise the
                // member's entry stays there to be corrected.
                if (event.clearFieldContent) binding.editText.setText("")
                binding.secondToast.show(event.stringResId, null, null)
            }
            else -> super.onEvent(event)
        }
    }
}

private fun bindPromoCode(view: View) = FragmentPromoCodeBinding(
    view as ConstraintLayout,
    view.findViewById(R.id.barcodeView),
    view.findViewById(R.id.frameLayout),
    view.findViewById(R.id.toast),
    LoadingFullScreenBinding(view.findViewById<FrameLayout>(R.id.loadingOverlay)),
    view.findViewById(R.id.innerLayout),
    view.findViewById(R.id.firstText),
    view.findViewById(R.id.editText),
    view.findViewById(R.id.formLayout),
    view.findViewById(R.id.secondText),
    view.findViewById<ScrollView>(R.id.scrollView),
    view.findViewById(R.id.button),
    view.findViewById(R.id.secondToast),
)

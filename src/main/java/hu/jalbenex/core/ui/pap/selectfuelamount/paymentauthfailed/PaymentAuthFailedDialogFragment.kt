/*
 * Inflates its own layout and binds it by hand. It puts the refusal reason into the second of the
 * remote text views and makes the button pop this screen.
 */
package hu.jalbenex.core.ui.pap.selectfuelamount.paymentauthfailed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentPaymentAuthFailedDialogBinding

/** The bank did not authorise the payment: the reason it gave; the button goes back to try again. */
@AndroidEntryPoint
class PaymentAuthFailedDialogFragment :
    Hilt_PaymentAuthFailedDialogFragment<FragmentPaymentAuthFailedDialogBinding>(::bindPaymentAuthFailed) {

    /**
     * Read again from the arguments on each access; a missing or wrongly typed "data" argument
     * makes !! throw.
     */
    private val data: PaymentAuthFailedData
        get() = BundleCompat.getParcelable(requireArguments(), "data", PaymentAuthFailedData::class.java)!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_payment_auth_failed_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // A null reason leaves this text empty, since TextView shows null as empty text.
        binding.remoteTextSecond.text = data.refusalReason
        // navigateUp returns to the screen below, so the payment can be tried again.
        binding.button.setOnClickListener { findNavController().navigateUp() }
    }
}

/**
 * The other remote text views are bound but not filled by this fragment.
 */
private fun bindPaymentAuthFailed(view: View) = FragmentPaymentAuthFailedDialogBinding(
    view as ViewGroup,
    view.findViewById(R.id.imageView),
    view.findViewById(R.id.remoteTextFirst),
    view.findViewById(R.id.remoteTextSecond),
    view.findViewById(R.id.remoteTextThird),
    view.findViewById(R.id.remoteTextFourth),
    view.findViewById(R.id.remoteTextFifth),
    view.findViewById(R.id.button),
)

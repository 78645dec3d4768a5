/*
 * Shows the message for the consent type taken from the screenConfig argument, and on accept sends
 * a patch with that one consent set to true. While the request runs, the accept button is
 * disabled. Success dismisses the dialog, and any other result re-enables the button and shows the
 * general error toast.
 */
package hu.jalbenex.core.ui.consent.request

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import consent.intents.IntentExtras
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.customer.ConsentType
import hu.jalbenex.core.data.network.model.customer.PatchCustomerConsentsRequest
import hu.jalbenex.core.databinding.FragmentConsentRequestDialogBinding
import hu.jalbenex.core.domain.interactor.CustomerInteractor
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Asks for one consent (argument screenConfig): accepting gives it on the backend and closes the
 * dialog; declining closes it and leaves the consent as it was.
 */
@AndroidEntryPoint
class ConsentRequestDialogFragment :
    Hilt_ConsentRequestDialogFragment<FragmentConsentRequestDialogBinding>(::bindConsentRequest) {

    /**
     * Filled by the Hilt base class's inject call during attach, so it is set before onViewCreated
     * uses it.
     */
    @Inject
    lateinit var customerInteractor: CustomerInteractor

    /**
     * Throws ClassCastException if the argument is not a ConsentRequestDialogScreenConfig; it is
     * read on first use in onViewCreated.
     */
    private val consentType by lazy {
        (IntentExtras.getConsentTypeArg(requireArguments()) as ConsentRequestDialogScreenConfig).consentType
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_consent_request_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.messageText.setText(
            when (consentType) {
                ConsentType.GENERAL_OFFERS_CONSENT -> R.string.promotions_general_offers
                ConsentType.PERSONAL_OFFERS_CONSENT -> R.string.promotions_personal_offers
                ConsentType.PARTNER_OFFERS_CONSENT -> R.string.promotions_partner_offers
            }
        )
        binding.declineButton.setOnClickListener { dismiss() }
        binding.acceptButton.setOnClickListener {
            binding.acceptButton.isEnabled = false
            // The view lifecycle scope cancels this request when the view is destroyed, so the
            // binding is not touched afterwards.
            viewLifecycleOwner.lifecycleScope.launch {
                val result = customerInteractor.patchCustomerConsents(
                    PatchCustomerConsentsRequest(listOf(consentType.toConsent(true)))
                )
                // Any result other than Success is treated as a failure.
                if (result is NetworkInteractorResult.Success) {
                    dismiss()
                } else {
                    binding.acceptButton.isEnabled = true
                    binding.toast.show(R.string.error_general, null, null)
                }
            }
        }
    }
}

private fun bindConsentRequest(view: View) = FragmentConsentRequestDialogBinding(
    view as FrameLayout,
    view.findViewById(R.id.messageText),
    view.findViewById(R.id.acceptButton),
    view.findViewById(R.id.declineButton),
    view.findViewById(R.id.toast),
)

/*
 * Keeps the accept button enabled only while the consent box is ticked. On accept, it passes the
 * same survey details either to the survey options screen, when the details carry a web view URL,
 * or straight to the survey edit screen.
 */
package hu.jalbenex.core.ui.consent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentSurveyConsentBinding
import hu.jalbenex.core.databinding.LoadingFullScreenBinding

/**
 * Consent to the preferences survey before filling it in: once the box is ticked, accepting goes on to
 * the survey's two ways (with a web page of the full survey) or straight to its questions. Arguments:
 * surveyDetails.
 */
@AndroidEntryPoint
class SurveyConsentFragment : Hilt_SurveyConsentFragment<FragmentSurveyConsentBinding>(::bindSurveyConsent) {

    /**
     * Read lazily on the first accept click; requireArguments throws if the fragment has no
     * arguments.
     */
    private val surveyDetails by lazy { SurveyConsentFragmentArgs.fromBundle(requireArguments()).surveyDetails }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_survey_consent, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // Sets the starting state from the box, and the listener below keeps the button in step
        // with every later change.
        binding.acceptButton.isEnabled = binding.consentCheckBox.isChecked
        binding.consentCheckBox.setOnCheckedChangeListener { _, checked -> binding.acceptButton.isEnabled = checked }
        binding.acceptButton.setOnClickListener {
            findNavController().navigate(
                if (surveyDetails.webviewUrl != null) {
                    SurveyConsentFragmentDirections.actionSurveyConsentToSurveyOptions(surveyDetails)
                } else {
                    SurveyConsentFragmentDirections.actionSurveyConsentToSurveyEdit(surveyDetails)
                }
            )
        }
    }
}

/**
 * The root must be a FrameLayout, and the views are passed in the binding constructor's order.
 */
private fun bindSurveyConsent(view: View) = FragmentSurveyConsentBinding(
    view as FrameLayout,
    LoadingFullScreenBinding(view.findViewById<FrameLayout>(R.id.loadingScreen)),
    view.findViewById(R.id.acceptButton),
    view.findViewById(R.id.toast),
    view.findViewById(R.id.consentCheckBox),
    view.findViewById(R.id.bodyText),
)

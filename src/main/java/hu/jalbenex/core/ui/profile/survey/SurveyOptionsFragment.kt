/*
 * Offers two ways into the survey from the surveyDetails argument. The first option navigates to
 * the in-app edit screen with the same details. The second opens the survey's webviewUrl through
 * an ACTION_VIEW intent. The layout is inflated here directly, and its views are bound through
 * bindSurveyOptions.
 */
package hu.jalbenex.core.ui.profile.survey

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentSurveyOptionsBinding

/**
 * The two ways to fill in the preferences survey: its questions here in the app, or the full survey
 * on its web page. Arguments: surveyDetails.
 */
@AndroidEntryPoint
class SurveyOptionsFragment : Hilt_SurveyOptionsFragment<FragmentSurveyOptionsBinding>(::bindSurveyOptions) {

    /**
     * Lazy, so the arguments are read once, on first use after the fragment has them.
     */
    private val surveyDetails by lazy { SurveyOptionsFragmentArgs.fromBundle(requireArguments()).surveyDetails }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_survey_options, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.firstOptionLayout.setOnClickListener {
            findNavController().navigate(SurveyOptionsFragmentDirections.ActionSurveyOptionsToSurveyEdit(surveyDetails))
        }
        binding.secondOptionLayout.setOnClickListener {
            // The URL goes to whichever app handles ACTION_VIEW for it; startActivity throws
            // ActivityNotFoundException if no app does.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(surveyDetails.webviewUrl)))
        }
    }
}

private fun bindSurveyOptions(view: View) = FragmentSurveyOptionsBinding(
    view as ConstraintLayout,
    view.findViewById(R.id.titleText),
    view.findViewById(R.id.toast),
    view.findViewById(R.id.firstOptionLayout),
    view.findViewById(R.id.secondOptionLayout),
)

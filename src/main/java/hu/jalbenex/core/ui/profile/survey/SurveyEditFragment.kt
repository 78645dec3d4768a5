/*
 * Shows the survey's questions from the surveyDetails argument as a list and saves the answers
 * when Save is tapped. One SurveyDetails object is shared: its items go to the delegate binder and
 * the adapter, OptionChangeHandler marks it modified, and saveAnswers receives it whole. render
 * shows the loading overlay and disables Save while loading. The success and error events each
 * show their own toast.
 */
package hu.jalbenex.core.ui.profile.survey

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.survey.delegate.SurveyDelegateBinder
import app.survey.delegate.SurveyItemMatcher
import app.survey.delegate.SurveyOptionChangeListener
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentSurveyEditBinding
import hu.jalbenex.core.databinding.LoadingFullScreenBinding
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.domain.model.SurveyDetails
import hu.jalbenex.core.domain.model.SurveyItem

/**
 * The preferences survey: each question with its options (one of them, or up to the question's
 * limit); Save keeps the answers. Arguments: surveyDetails.
 */
@AndroidEntryPoint
class SurveyEditFragment : Hilt_SurveyEditFragment<SurveyEditViewState, FragmentSurveyEditBinding>(::bindSurveyEdit) {

    override val viewModel: SurveyEditViewModel by viewModels()

    /**
     * The lazy keeps one SurveyDetails for the fragment's life, so the modified flag set by the
     * handler and the items given to the adapter belong to the same object that is passed to
     * saveAnswers.
     */
    private val surveyDetails: SurveyDetails by lazy { SurveyEditFragmentArgs.fromBundle(requireArguments()).surveyDetails }

    /**
     * Built lazily because it needs surveyDetails, and reused across view recreations; the binder
     * gets the same item list the adapter shows, or an empty list when the survey has none.
     */
    private val adapter by lazy {
        ListDelegationAdapter<List<Any>>(
            adapterDelegate<SurveyItem, Any>(
                R.layout.list_item_survey,
                SurveyItemMatcher,
                block = SurveyDelegateBinder(surveyDetails.surveyItems.orEmpty(), OptionChangeHandler()),
            ),
        )
    }

    override fun getLayoutRes(): Int = R.layout.fragment_survey_edit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.questionList.layoutManager = LinearLayoutManager(requireContext())
        binding.questionList.adapter = adapter
        adapter.items = surveyDetails.surveyItems.orEmpty()
        binding.saveButton.setOnClickListener { viewModel.saveAnswers(surveyDetails) }
    }

    override fun render(state: SurveyEditViewState) {
        val binding = binding ?: return
        binding.loadingBinding.root.visibility = if (state is Loading) View.VISIBLE else View.GONE
        // Save is disabled while loading, so a second tap cannot start another save during the
        // first.
        binding.saveButton.isEnabled = state !is Loading
    }

    override fun onEvent(event: UIEvent) {
        when (event) {
            SurveyEditViewModel.SurveyChangeSuccess -> binding?.toast?.show(R.string.survey_saved, null, null)
            SurveyEditViewModel.SurveyChangeError -> binding?.errorToast?.show(R.string.survey_save_error, null, null)
            else -> super.onEvent(event)
        }
    }

    /** The questions' option changes: a change marks the answers modified; a refresh redraws the question. */
    inner class OptionChangeHandler : SurveyOptionChangeListener {
        override fun onOptionChanged(itemIndex: Int, selected: Boolean, refresh: Boolean) {
            // Only a selection sets modified; a deselection leaves the flag as it was, and nothing
            // here sets it back to false.
            if (selected) surveyDetails.modified = true
            // RecyclerView does not allow change notifications during a layout pass, so the redraw
            // is posted to the list and runs after that pass; once the view is gone, nothing is
            // posted.
            if (refresh) binding?.questionList?.post { adapter.notifyItemChanged(itemIndex) }
        }
    }
}

private fun bindSurveyEdit(view: View) = FragmentSurveyEditBinding(
    view as ConstraintLayout,
    view.findViewById(R.id.toast),
    LoadingFullScreenBinding(view.findViewById<FrameLayout>(R.id.loadingOverlay)),
    view.findViewById(R.id.questionList),
    view.findViewById(R.id.saveButton),
    view.findViewById(R.id.errorToast),
)

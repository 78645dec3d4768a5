package hu.jalbenex.core.ui.profile.survey

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentSurveyEditBinding
import hu.jalbenex.core.databinding.LoadingFullScreenBinding
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.domain.model.SingleSelectSurveyItem
import hu.jalbenex.core.domain.model.SurveyDetails
import hu.jalbenex.core.domain.model.SurveyItem

/**
 * The preferences survey: each question with its options (one of them, or up to the question's
 * limit); Save keeps the answers. Arguments: surveyDetails.
 */
@AndroidEntryPoint
class SurveyEditFragment : Hilt_SurveyEditFragment<SurveyEditViewState, FragmentSurveyEditBinding>(::bindSurveyEdit) {

    override val viewModel: SurveyEditViewModel by viewModels()

    private val surveyDetails: SurveyDetails by lazy { SurveyEditFragmentArgs.fromBundle(requireArguments()).surveyDetails }

    private val adapter = ListDelegationAdapter<List<SurveyItem>>(
        adapterDelegate<SurveyItem, SurveyItem>(R.layout.item_survey_question) {
            val title = findViewById<TextView>(R.id.questionTitle)
            val options = findViewById<LinearLayout>(R.id.optionsContainer)
            bind {
                title.text = item.title
                options.removeAllViews()
                item.surveyOptions.forEach { option ->
                    val button: CompoundButton = if (item is SingleSelectSurveyItem) RadioButton(context) else CheckBox(context)
                    button.text = option.title
                    button.isChecked = option.selected
                    button.setOnCheckedChangeListener { _, checked -> onOptionChanged(item, option.key, checked) }
                    options.addView(button)
                }
            }
        },
    )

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
        binding.saveButton.isEnabled = state !is Loading
    }

    override fun onEvent(event: UIEvent) {
        when (event) {
            SurveyEditViewModel.SurveyChangeSuccess -> binding?.toast?.show(R.string.survey_saved, null, null)
            SurveyEditViewModel.SurveyChangeError -> binding?.errorToast?.show(R.string.survey_save_error, null, null)
            else -> super.onEvent(event)
        }
    }

    /** A single-select question keeps only the option picked last; the list is redrawn to show it. */
    @SuppressLint("NotifyDataSetChanged")
    private fun onOptionChanged(item: SurveyItem, key: String, checked: Boolean) {
        val option = item.surveyOptions.first { it.key == key }
        if (option.selected == checked) return
        if (item is SingleSelectSurveyItem && checked) item.surveyOptions.forEach { it.selected = false }
        option.selected = checked
        surveyDetails.modified = true
        if (item is SingleSelectSurveyItem) binding?.questionList?.post { adapter.notifyDataSetChanged() }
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

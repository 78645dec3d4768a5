package app.survey.delegate

import android.widget.CompoundButton
import hu.jalbenex.core.domain.model.MultiSelectSurveyItem
import hu.jalbenex.core.domain.model.SurveyOption

/**
 * A check in a many-answers question. The last option stands for none of the others: checking it
 * clears them (the redraw then disables them).
 */
class MultiSelectOptionListener(
    private val option: SurveyOption,
    private val lastIndex: Int,
    private val index: Int,
    private val surveyOptions: List<SurveyOption>,
    private val holder: SurveyViewHolder,
    private val item: MultiSelectSurveyItem,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        option.selected = isChecked
        if (index == lastIndex && isChecked) {
            surveyOptions.forEach { if (it !== option) it.selected = false }
        }
        holder.listener.onOptionChanged(holder.items.indexOf(item), isChecked, true)
    }
}

package app.survey.delegate

import android.widget.RadioGroup
import hu.jalbenex.core.domain.model.SingleSelectSurveyItem

/**
 * A pick in a one-answer question: the picked option (the checked view's id) is the only one
 * selected.
 */
class SingleSelectOptionListener(
    private val item: SingleSelectSurveyItem,
    private val holder: SurveyViewHolder,
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        item.surveyOptions.forEach { it.selected = it.id == checkedId }
        holder.listener.onOptionChanged(holder.items.indexOf(item), true, true)
    }
}

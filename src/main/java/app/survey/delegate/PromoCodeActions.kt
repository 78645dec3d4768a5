package app.survey.delegate

import hu.jalbenex.core.domain.model.SurveyItem

/**
 * The tap on a question's toggle: shows or hides its options; the list redraws the question.
 */
class PromoCodeActions(
    private val item: SurveyItem,
    private val holder: SurveyViewHolder,
) : () -> Unit {
    override fun invoke() {
        item.toggle = !item.toggle
        holder.listener.onOptionChanged(holder.items.indexOf(item), false, true)
    }
}

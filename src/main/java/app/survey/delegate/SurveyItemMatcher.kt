/*
 * Accepts any SurveyItem, subtypes included, whatever the list or position.
 */
package app.survey.delegate

import hu.jalbenex.core.domain.model.SurveyItem

object SurveyItemMatcher : (Any?, List<Any?>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<Any?>, position: Int): Boolean =
        item is SurveyItem
}

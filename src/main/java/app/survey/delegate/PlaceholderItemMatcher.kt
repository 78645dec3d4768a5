/*
 * Matches only PlaceholderSurveyItem instances and ignores the list and position arguments.
 */
package app.survey.delegate

object PlaceholderItemMatcher : (Any?, List<Any?>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<Any?>, position: Int): Boolean =
        item is PlaceholderSurveyItem
}

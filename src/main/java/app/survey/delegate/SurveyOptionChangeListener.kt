/*
 * Callback that receives an item index, the option's selected flag and a refresh flag.
 */
package app.survey.delegate

interface SurveyOptionChangeListener {
    fun onOptionChanged(itemIndex: Int, selected: Boolean, refresh: Boolean)
}

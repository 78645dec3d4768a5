/*
 * Data-less singleton survey edit state; the edit view model starts here.
 */
package hu.jalbenex.core.ui.profile.survey

object Init : SurveyEditViewState()

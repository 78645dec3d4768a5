package hu.jalbenex.core.ui.profile.survey

import hu.jalbenex.core.domain.model.SurveyDetails

/**
 * Set after every save attempt, whether it succeeded or failed.
 */
class Editing(val data: SurveyDetails) : SurveyEditViewState() {
  // Never equal to another state, not even to itself
  override fun equals(other: Any?): Boolean = false

  override fun toString(): String = "Editing(data=$data)"
}

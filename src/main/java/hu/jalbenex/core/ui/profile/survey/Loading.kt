package hu.jalbenex.core.ui.profile.survey

import hu.jalbenex.core.domain.model.SurveyDetails

/**
 * Set while a save is in flight; holds the details being submitted.
 */
class Loading(val data: SurveyDetails) : SurveyEditViewState() {
  // Never equal to another state, not even to itself
  override fun equals(other: Any?): Boolean = false

  override fun toString(): String = "Loading(data=$data)"
}

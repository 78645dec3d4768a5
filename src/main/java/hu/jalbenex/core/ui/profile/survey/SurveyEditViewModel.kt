/*
 * Saves edited survey answers through the customer interactor and reports the outcome as view
 * states and one-shot UI events. A save sets the state to Loading and converts each survey item
 * into a modify request on the IO scheduler. It then returns to Editing with the same
 * SurveyDetails object and emits a success or error event.
 */
package hu.jalbenex.core.ui.profile.survey

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.data.network.model.customer.ModifySurveyItemRequest
import hu.jalbenex.core.data.network.model.customer.SurveyAttributeType
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.di.base.ioScheduler
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.domain.model.MultiSelectSurveyItem
import hu.jalbenex.core.domain.model.SingleSelectSurveyItem
import hu.jalbenex.core.domain.model.SurveyDetails
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class SurveyEditViewModel @Inject constructor(
    val presenter: SurveyEditPresenter
) : CoreViewModel<SurveyEditViewState>(Init) {
  object SurveyError : UIEvent
  object SurveyChangeError : UIEvent
  object SurveyChangeSuccess : UIEvent

  fun saveAnswers(surveyDetails: SurveyDetails) {
    viewModelScope.launch {
      setState(Loading(surveyDetails))
      // This throws if surveyItems is null, and by then the Loading state has already been set.
      val surveyItems = surveyDetails.surveyItems!!
      val result = withContext(ioScheduler) {
        presenter.customerInteractor.modifySurveyItems(surveyItems.map {
          ModifySurveyItemRequest(
              key = it.key,
              surveyAttributeType = when (it) {
                is SingleSelectSurveyItem -> SurveyAttributeType.Picklist
                is MultiSelectSurveyItem -> SurveyAttributeType.MultiPicklist
              },
              optionKeys = it.surveyOptions.filter { it.selected }.map { it.key }
          )
        })
      }
      // Success and NoContent both clear the modified flag and emit SurveyChangeSuccess. Any other
      // result leaves modified as it was and emits SurveyChangeError.
      when(result) {
        is NetworkInteractorResult.Success -> {
          surveyDetails.modified = false
          setState(Editing(surveyDetails))
          sendUiEvent(SurveyChangeSuccess)
        }
        NetworkInteractorResult.NoContent -> {
          surveyDetails.modified = false
          setState(Editing(surveyDetails))
          sendUiEvent(SurveyChangeSuccess)
        }
        else -> {
          setState(Editing(surveyDetails))
          sendUiEvent(SurveyChangeError)
        }
      }
    }
  }
}

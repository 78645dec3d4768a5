/*
 * Injectable holder exposing the customer interactor to the survey edit view model.
 */
package hu.jalbenex.core.ui.profile.survey

import hu.jalbenex.core.domain.interactor.CustomerInteractor
import javax.inject.Inject

class SurveyEditPresenter @Inject constructor(
    val customerInteractor: CustomerInteractor
)

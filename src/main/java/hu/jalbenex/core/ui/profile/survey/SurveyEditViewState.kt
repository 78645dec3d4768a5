/*
 * Sealed root of the survey edit screen's states: Init, Loading and Editing.
 */
package hu.jalbenex.core.ui.profile.survey

import hu.jalbenex.core.di.base.CoreViewState

sealed class SurveyEditViewState : CoreViewState

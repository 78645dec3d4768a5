/*
 * Forwards the delegate's members through class delegation and loads the data through it at
 * creation. save sends the data only after the delegate's check passes. A failed save puts back
 * the state from before the attempt.
 */
package hu.jalbenex.core.ui.profile.profileedit

import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.di.ResolvedProfileEditDelegate
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import javax.inject.Inject

/** Edits the customer's personal data: name, date of birth, phone number (with a valid prefix). */
@HiltViewModel
class ProfileEditViewModel @Inject constructor(
    @ResolvedProfileEditDelegate private val delegate: ProfileEditViewModelDelegate,
    private val presenter: ProfileEditPresenter,
) : CoreViewModel<ProfileEditViewState>(Init), ProfileEditViewModelDelegate by delegate {

    object PhoneNumberPrefixError : UIEvent
    object LoadProfileError : UIEvent
    object SaveProfileError : UIEvent
    object ProfileSaved : UIEvent

    init {
        // The delegate reports states and errors through this view model's own setState and
        // postQueuedEvent.
        launch { delegate.getProfileData(::postQueuedEvent, ::setState) }
    }

    /** Saves the data once its phone number has a valid prefix. */
    fun save(model: ProfileEditPresentationModel) {
        // When the check fails, the delegate has already posted its error event, and nothing is
        // sent.
        if (!checkCanProceedToConsents(model, ::postQueuedEvent)) return
        launch {
            // Kept so that a failed save returns to the loaded data. The fragment enables the
            // button only in Ready.
            val before = viewState
            setState(Loading)
            // On success the state stays Loading; the fragment leaves the screen on ProfileSaved.
            when (presenter.saveProfileData(model)) {
                is NetworkInteractorResult.Success -> postQueuedEvent(ProfileSaved)
                else -> {
                    setState(before)
                    postQueuedEvent(SaveProfileError)
                }
            }
        }
    }
}

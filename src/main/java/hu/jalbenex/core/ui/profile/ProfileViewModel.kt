package hu.jalbenex.core.ui.profile

import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.profile.ListenerHolder
import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.DayNightMode
import hu.jalbenex.core.data.network.model.customer.CommunicationChannel
import hu.jalbenex.core.data.network.model.customer.CustomerResponse
import hu.jalbenex.core.data.persistent.PersistentDataSource
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.domain.delegate.profile.ProfileBlockObject
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.domain.model.profile.CommunicationChannelBlock
import hu.jalbenex.core.domain.model.profile.Divider
import hu.jalbenex.core.domain.model.profile.Header
import hu.jalbenex.core.domain.model.SurveyDetails
import hu.jalbenex.core.domain.model.profile.ProfileMenuItem
import hu.jalbenex.core.domain.model.profile.SignOut
import hu.jalbenex.core.domain.model.profile.ThemeSelector
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The profile menu: loads the signed-in customer and builds the menu's rows; signs out.
 */
@HiltViewModel
class ProfileViewModel @Inject constructor(
    @JvmField val listenerHolder: ListenerHolder,
    private val persistentDataSource: PersistentDataSource,
) : CoreViewModel<ProfileViewState>(Init) {

    object SignedOutEvent : UIEvent

    class ShowError(@StringRes val messageRes: Int) : UIEvent

    init {
        viewModelScope.launch { refreshProfile(false) }
    }

    /** Loads the customer and shows the menu; a failed load shows the error state. */
    suspend fun refreshProfile(forceRefresh: Boolean) {
        setState(Loading)
        when (val result = listenerHolder.getCustomer(forceRefresh)) {
            is NetworkInteractorResult.Success -> {
                survey = (listenerHolder.getActiveSurvey() as? NetworkInteractorResult.Success)?.data
                show(blocks(result.data))
            }
            else -> setState(Error)
        }
    }

    /** Keeps the picked channel at the backend; the row then shows it. */
    fun changeCommunicationChannel(channel: CommunicationChannel) {
        viewModelScope.launch {
            when (val result = listenerHolder.patchCommunicationChannel(channel)) {
                is NetworkInteractorResult.Success -> show(blocks(result.data))
                else -> postQueuedEvent(ShowError(R.string.error_general))
            }
        }
    }

    /** Forgets the signed-in user's tokens and data; the screen then starts the app anew. */
    fun signOut() {
        persistentDataSource.saveResponseToken(null)
        persistentDataSource.customer = null
    }

    /** The preferences survey (issue 10) as last loaded; null when it could not be. */
    private var survey: SurveyDetails? = null

    private fun show(blocks: List<ProfileBlockObject>) {
        setState(Ready(blocks))
    }

    private fun blocks(customer: CustomerResponse): List<ProfileBlockObject> = listOf<ProfileBlockObject>(
        Header,
        ThemeSelector(persistentDataSource.dayNightMode == DayNightMode.DARK),
        CommunicationChannelBlock(customer.preferredCommunicationChannel ?: CommunicationChannel.Email, customer.phoneNumber),
        Divider(0),
        // Edit personal data (issue 10)
        ProfileMenuItem(R.string.profile_edit, R.id.profileEditFragment),
        ProfileMenuItem(R.string.profile_consents, R.id.consentsFragment),
        ProfileMenuItem(R.string.profile_plastic_card, R.id.linkPlasticCardFragment),
        ProfileMenuItem(R.string.profile_my_subscriptions, R.id.mySubscriptionsFragment),
        ProfileMenuItem(R.string.profile_payment_details, R.id.cynoNorDetailsFragment),
        ProfileMenuItem(R.string.profile_pin_change, R.id.pinChangeFragment),
        ProfileMenuItem(R.string.profile_change_password, R.id.changePasswordFragment),
        ProfileMenuItem(R.string.profile_deactivation, R.id.profileDeactivationFragment),
    ) + listOfNotNull(
        // Refer a friend (issue 10)
        customer.referralCode?.let {
            ProfileMenuItem(R.string.profile_refer_a_friend, R.id.action_profile_to_refer_a_friend, bundleOf("referralCode" to it))
        },
        // Preferences survey (issue 10)
        survey?.takeIf { !it.surveyItems.isNullOrEmpty() }?.let {
            ProfileMenuItem(R.string.profile_survey, R.id.action_profile_to_survey_edit, bundleOf("surveyDetails" to it))
        },
    ) + listOf<ProfileBlockObject>(
        Divider(1),
        SignOut(false),
    )
}

package hu.jalbenex.core.ui.profile

import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import androidx.biometric.BiometricPrompt
import app.di.factory.BiometricPromptHelper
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
import hu.jalbenex.core.domain.interactor.LoyaltyInteractor
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.domain.interactor.PaymentInteractor
import hu.jalbenex.core.domain.model.profile.Biometrics
import hu.jalbenex.core.domain.model.profile.CommunicationChannelBlock
import hu.jalbenex.core.domain.model.profile.Divider
import hu.jalbenex.core.domain.model.profile.Header
import hu.jalbenex.core.domain.model.SurveyDetails
import hu.jalbenex.core.domain.model.profile.ProfileMenuItem
import hu.jalbenex.core.domain.model.profile.SignOut
import hu.jalbenex.core.domain.model.profile.ThemeSelector
import hu.jalbenex.core.util.CryptographyManagerHelper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The profile menu: loads the signed-in customer and builds the menu's rows; signs out.
 */
@HiltViewModel
class ProfileViewModel @Inject constructor(
    @JvmField val listenerHolder: ListenerHolder,
    private val persistentDataSource: PersistentDataSource,
    // Biometric unlock row
    val biometricPromptHelper: BiometricPromptHelper,
    val cryptographyManagerHelper: CryptographyManagerHelper,
    private val paymentInteractor: PaymentInteractor,
    private val loyaltyInteractor: LoyaltyInteractor,
) : CoreViewModel<ProfileViewState>(Init) {

    object SignedOutEvent : UIEvent

    class ShowError(@StringRes val messageRes: Int) : UIEvent

    /** The PIN was right: the biometric prompt is to unlock the key that keeps [hashedPin]. */
    class SetUpBiometrics(val hashedPin: String) : UIEvent

    init {
        viewModelScope.launch { refreshProfile(false) }
    }

    /** Loads the customer and shows the menu; a failed load shows the error state. */
    suspend fun refreshProfile(forceRefresh: Boolean) {
        setState(Loading)
        when (val result = listenerHolder.getCustomer(forceRefresh)) {
            is NetworkInteractorResult.Success -> {
                customer = result.data
                survey = (listenerHolder.getActiveSurvey() as? NetworkInteractorResult.Success)?.data
                show(blocks(result.data))
            }
            else -> setState(Error)
        }
    }

    /** Loads the customer again behind the rows shown (the menu drawn again, back from a screen that may have changed it). */
    fun reloadCustomer() {
        viewModelScope.launch {
            (listenerHolder.getCustomer(false) as? NetworkInteractorResult.Success)?.let { customer = it.data }
            showRows()
        }
    }

    /** Keeps the picked channel at the backend; the row then shows it. */
    fun changeCommunicationChannel(channel: CommunicationChannel) {
        viewModelScope.launch {
            when (val result = listenerHolder.patchCommunicationChannel(channel)) {
                is NetworkInteractorResult.Success -> show(blocks(result.data.also { customer = it }))
                else -> postQueuedEvent(ShowError(R.string.error_general))
            }
        }
    }

    /** Turning biometric unlock off forgets the kept PIN and its key. */
    fun turnOffBiometrics() {
        persistentDataSource.updateBiometricPinData(null)
        cryptographyManagerHelper.deleteKey()
        showRows()
    }

    /**
     * Turning it on: the PIN given in the credentials dialog is checked first (none given leaves it
     * off); a right one goes on to the biometric prompt.
     */
    fun checkPinForBiometrics(pin: String?) {
        val customerID = persistentDataSource.customer?.customerID
        if (pin == null || customerID == null) return showRows()
        viewModelScope.launch {
            val hashedPin = cryptographyManagerHelper.encryptPin(pin, customerID)
            val result = withContext(Dispatchers.IO) { paymentInteractor.checkPin(hashedPin) }
            when {
                result is NetworkInteractorResult.Success && result.data.allowed -> postQueuedEvent(SetUpBiometrics(hashedPin))
                // No tries left: the PIN is blocked (as WrongPinHelper tells the PIN screens).
                result is NetworkInteractorResult.Success ->
                    postQueuedEvent(ShowError(if (result.data.remainingAttempts == 0) R.string.pin_blocked else R.string.pin_wrong))
                else -> postQueuedEvent(ShowError(R.string.error_general))
            }
            showRows()
        }
    }

    /** The prompt unlocked the key: the hashed PIN is kept encrypted with it. */
    fun biometricsSetUp(result: BiometricPrompt.AuthenticationResult, hashedPin: String) {
        result.cryptoObject?.cipher?.let { cryptographyManagerHelper.encryptPin(hashedPin, it) }?.let {
            persistentDataSource.updateBiometricPinData(it.ciphertextInBase64 to it.initializationVectorInBase64)
        }
        showRows()
    }

    /** Shows the rows again as the stored settings now stand. */
    fun showRows() {
        customer?.let { show(blocks(it)) }
    }

    private var customer: CustomerResponse? = null

    /** Forgets the signed-in user's tokens and data; the screen then starts the app anew. */
    fun signOut() = forgetCustomer(persistentDataSource, loyaltyInteractor)

    /** The preferences survey as last loaded; null when it could not be. */
    private var survey: SurveyDetails? = null

    private fun show(blocks: List<ProfileBlockObject>) {
        setState(Ready(blocks))
    }

    private fun blocks(customer: CustomerResponse): List<ProfileBlockObject> = listOf<ProfileBlockObject>(
        Header,
        ThemeSelector(persistentDataSource.dayNightMode == DayNightMode.DARK),
        CommunicationChannelBlock(customer.preferredCommunicationChannel ?: CommunicationChannel.Email, customer.phoneNumber),
    ) + listOfNotNull(
        // Biometric unlock, where the device can do it
        Biometrics(persistentDataSource.isBiometricEnabled).takeIf { biometricPromptHelper.canAuthenticate() },
    ) + listOf<ProfileBlockObject>(
        Divider(0),
        // Edit personal data
        ProfileMenuItem(R.string.profile_edit, R.id.profileEditFragment),
        ProfileMenuItem(R.string.profile_consents, R.id.consentsFragment),
        ProfileMenuItem(R.string.profile_plastic_card, R.id.linkPlasticCardFragment),
        ProfileMenuItem(R.string.profile_my_subscriptions, R.id.mySubscriptionsFragment),
        ProfileMenuItem(R.string.profile_payment_details, R.id.cynoNorDetailsFragment),
        ProfileMenuItem(R.string.profile_pin_change, R.id.pinChangeFragment),
        ProfileMenuItem(R.string.profile_change_password, R.id.changePasswordFragment),
        ProfileMenuItem(R.string.profile_deactivation, R.id.profileDeactivationFragment),
    ) + listOfNotNull(
        // Refer a friend
        customer.referralCode?.let {
            ProfileFragmentDirections.ActionProfileToReferAFriend(it).let { action ->
                ProfileMenuItem(R.string.profile_refer_a_friend, action.actionId, action.arguments)
            }
        },
        // Preferences survey
        survey?.let(::surveyStart)?.let { (_, action) ->
            ProfileMenuItem(R.string.profile_survey, action.actionId, action.arguments)
        },
    ) + listOf<ProfileBlockObject>(
        Divider(1),
        SignOut(false),
    )
}

/** Forgets the signed-in customer's tokens and data (sign-out, deactivation): the next one to sign in starts clean. */
fun forgetCustomer(persistentDataSource: PersistentDataSource, loyaltyInteractor: LoyaltyInteractor) {
    persistentDataSource.saveResponseToken(null)
    persistentDataSource.customer = null
    persistentDataSource.response = null
    persistentDataSource.lastKnownEmployeeStatus = null
    // The consent card this customer closed shows again for the next one.
    persistentDataSource.personalizedConsentInfoClosedAt = 0L
    // The kept PIN is this customer's: the next one to sign in must not unlock it.
    persistentDataSource.updateBiometricPinData(null)
    loyaltyInteractor.heldSubscriptions = null
}

/**
 * The preferences survey's first screen (destination and action), null for a survey without questions: with a web
 * page of the full survey, the customer first chooses between it and the questions here.
 */
fun surveyStart(survey: SurveyDetails): Pair<Int, NavDirections>? = survey.takeIf { !it.surveyItems.isNullOrEmpty() }?.let {
    if (it.webviewUrl != null) R.id.surveyOptionsFragment to ProfileFragmentDirections.ActionProfileToSurveyOptions(it)
    else R.id.surveyEditFragment to ProfileFragmentDirections.ActionProfileToSurveyEdit(it)
}

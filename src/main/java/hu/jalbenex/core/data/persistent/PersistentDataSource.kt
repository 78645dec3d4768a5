package hu.jalbenex.core.data.persistent

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import hu.jalbenex.core.data.network.model.DayNightMode
import hu.jalbenex.core.data.network.model.auth.TokenResponse
import hu.jalbenex.core.data.network.model.customer.ConsentType
import hu.jalbenex.core.domain.model.Customer
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app's data kept across launches, in one private preferences file.
 */
@Singleton
class PersistentDataSource @Inject constructor(@ApplicationContext context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /** The day/night theme the user picked; null while none is picked. */
    var dayNightMode: DayNightMode?
        get() = preferences.getString(KEY_DAY_NIGHT_MODE, null)
            ?.let { name -> DayNightMode.entries.firstOrNull { it.name == name } }
        // Profile settings: the theme row stores the pick.
        set(value) = preferences.edit {
            if (value == null) remove(KEY_DAY_NIGHT_MODE) else putString(KEY_DAY_NIGHT_MODE, value.name)
        }

    /**
     * Fills in the user data a fresh install lacks; values already stored are kept.
     */
    fun initDefaultUserData() {
        if (preferences.getString(KEY_DEVICE_ID, null) == null) {
            preferences.edit { putString(KEY_DEVICE_ID, UUID.randomUUID().toString()) }
        }
    }

    /** Id of the signed-in user's token; null while nobody is signed in. */
    fun tokenId(): String? = preferences.getString(KEY_TOKEN_ID, null)

    /** Records that the rewards screen was opened. */
    fun onRewardsOpened() {
        preferences.edit { putLong(KEY_REWARDS_OPENED_AT, System.currentTimeMillis()) }
    }

    // Network and tokens (HeaderProvider, TokenRefreshManager, sign-in)

    /** The device's id sent with each request, made once by initDefaultUserData. */
    val deviceIdStore = DeviceIdStore()

    inner class DeviceIdStore {
        fun getDeviceId(): String = preferences.getString(KEY_DEVICE_ID, null) ?: ""
    }

    /** Test client id set from the debug menu; sent only when logging is enabled. */
    var testClientId: String?
        get() = preferences.getString(KEY_TEST_CLIENT_ID, null)
        set(value) = preferences.edit { if (value == null) remove(KEY_TEST_CLIENT_ID) else putString(KEY_TEST_CLIENT_ID, value) }

    /** The signed-in user's tokens; null while nobody is signed in. */
    fun getTokenResponse(): TokenResponse? {
        val accessToken = preferences.getString(KEY_TOKEN_ID, null) ?: return null
        val refreshToken = preferences.getString(KEY_REFRESH_TOKEN, null) ?: return null
        val expiresIn = preferences.getLong(KEY_TOKEN_EXPIRES_IN, -1L).takeIf { it >= 0 }
        return TokenResponse(accessToken, refreshToken, expiresIn)
    }

    /** The refresh token kept for the next refresh; null while nobody is signed in. */
    fun getRefreshTokenStore(): String? = preferences.getString(KEY_REFRESH_TOKEN, null)

    /** Keeps the tokens of a sign-in or refresh; null signs the user out. */
    fun saveResponseToken(tokenResponse: TokenResponse?) {
        preferences.edit {
            if (tokenResponse == null) {
                remove(KEY_TOKEN_ID)
                remove(KEY_REFRESH_TOKEN)
                remove(KEY_TOKEN_EXPIRES_IN)
            } else {
                putString(KEY_TOKEN_ID, tokenResponse.accessToken)
                putString(KEY_REFRESH_TOKEN, tokenResponse.refreshToken)
                putLong(KEY_TOKEN_EXPIRES_IN, tokenResponse.expiresIn ?: -1L)
            }
        }
    }

    // Main screen and loyalty card.

    /** The signed-in customer as last loaded; null while none is stored. */
    var customer: Customer?
        get() = preferences.getString(KEY_CUSTOMER, null)?.let { Gson().fromJson(it, Customer::class.java) }
        set(value) = preferences.edit {
            if (value == null) remove(KEY_CUSTOMER) else putString(KEY_CUSTOMER, Gson().toJson(value))
        }

    /**
     * Keeps the customer the backend answered as the signed-in one (the splash at each start, the home screen's
     * reload), with the enabled features and employee status this device already knew when the answer has none.
     */
    fun keepCustomer(response: hu.jalbenex.core.data.network.model.customer.CustomerResponse) {
        val stored = customer
        customer = Customer(
            response.customerID, response.employeeStatus ?: stored?.employeeStatus, response.loyaltyProgramMemberId,
            stored?.enabledFeatures, response.defaultPaymentCardId,
            fraudLevel = response.fraudLevel, fraudTimeGate = response.fraudTimeGate,
            isPersonalizedOffersConsentAccepted = response.consents.any { it.type == ConsentType.PERSONAL_OFFERS_CONSENT && it.value },
            isPartnerOffersConsentAccepted = response.consents.any { it.type == ConsentType.PARTNER_OFFERS_CONSENT && it.value },
            firstName = response.firstName, lastName = response.lastName, email = response.email,
        )
    }

    /** Whether the employee-benefits popup was shown to this user. */
    var employeeBenefitsShown: Boolean
        get() = preferences.getBoolean(KEY_EMPLOYEE_BENEFITS_SHOWN, false)
        set(value) = preferences.edit { putBoolean(KEY_EMPLOYEE_BENEFITS_SHOWN, value) }

    /** When a screen started from the main screen last returned its result (epoch millis). */
    var lastResultTimestamp: Long
        get() = preferences.getLong(KEY_LAST_RESULT_TIMESTAMP, 0L)
        set(value) = preferences.edit { putLong(KEY_LAST_RESULT_TIMESTAMP, value) }

    // PIN and biometrics.

    /** The IV of the biometric-unlock ciphertext (Base64); null while biometric unlock is off. */
    val encryptedBiometricPinAuthenticationKey: String?
        get() = preferences.getString(KEY_BIOMETRIC_PIN_IV, null)

    /** The hashed PIN encrypted with the biometric key (Base64); null while biometric unlock is off. */
    val encryptedBiometricPin: String?
        get() = preferences.getString(KEY_BIOMETRIC_PIN, null)

    // Pay at the pump.

    /** The pump QR code last scanned, kept while the pay-at-the-pump debug toggle is on. */
    var lastAcceptedQrCode: String?
        get() = preferences.getString(KEY_LAST_ACCEPTED_QR_CODE, null)
        set(value) = preferences.edit { putString(KEY_LAST_ACCEPTED_QR_CODE, value) }

    /** Whether biometric unlock of the PIN is set up (its ciphertext is stored). */
    val isBiometricEnabled: Boolean
        get() = encryptedBiometricPin != null

    fun saveCiphertext(ciphertextInBase64: String) = preferences.edit { putString(KEY_BIOMETRIC_PIN, ciphertextInBase64) }

    fun saveInitializationVector(initializationVectorInBase64: String) =
        preferences.edit { putString(KEY_BIOMETRIC_PIN_IV, initializationVectorInBase64) }

    /** Stores the biometric ciphertext and its IV (Base64, in that order), or drops both for null. */
    fun updateBiometricPinData(encryptedPinAndIv: Pair<String, String>?) = preferences.edit {
        if (encryptedPinAndIv == null) {
            remove(KEY_BIOMETRIC_PIN)
            remove(KEY_BIOMETRIC_PIN_IV)
        } else {
            putString(KEY_BIOMETRIC_PIN, encryptedPinAndIv.first)
            putString(KEY_BIOMETRIC_PIN_IV, encryptedPinAndIv.second)
        }
    }

    // Rewards: sticker redeem and restore drop the member's cached loyalty data.

    // Dashboard debug menu: the customer flags and the member's loyalty data as last kept.

    /** The member's loyalty data as last kept (save); null while none is. */
    var response: hu.jalbenex.core.data.network.model.loyalty.LoyaltyMemberResponse?
        get() = preferences.getString(KEY_LOYALTY_MEMBER, null)?.let { Gson().fromJson(it, hu.jalbenex.core.data.network.model.loyalty.LoyaltyMemberResponse::class.java) }
        set(value) = preferences.edit { if (value == null) remove(KEY_LOYALTY_MEMBER) else putString(KEY_LOYALTY_MEMBER, Gson().toJson(value)) }

    /** [response] under the name the personal offers action reads it by. */
    fun getLoyaltyMember(): hu.jalbenex.core.data.network.model.loyalty.LoyaltyMemberResponse? = response

    /** The customer's data as the app last saw it, to tell a change on the next start; null while none is kept. */
    var customerDataSnapshot: String?
        get() = preferences.getString(KEY_CUSTOMER_DATA_SNAPSHOT, null)
        set(value) = preferences.edit { if (value == null) remove(KEY_CUSTOMER_DATA_SNAPSHOT) else putString(KEY_CUSTOMER_DATA_SNAPSHOT, value) }

    /** Whether the customer was an employee when last seen; null while not known. */
    var lastKnownEmployeeStatus: Boolean?
        get() = if (preferences.contains(KEY_LAST_KNOWN_EMPLOYEE_STATUS)) preferences.getBoolean(KEY_LAST_KNOWN_EMPLOYEE_STATUS, false) else null
        set(value) = preferences.edit { if (value == null) remove(KEY_LAST_KNOWN_EMPLOYEE_STATUS) else putBoolean(KEY_LAST_KNOWN_EMPLOYEE_STATUS, value) }

    /** Drops the value stored under key. */
    fun remove(key: String) = preferences.edit { remove(key) }
    // Subscriptions.

    /** Keeps the member's loyalty data as last loaded. */
    fun save(member: hu.jalbenex.core.data.network.model.loyalty.LoyaltyMemberResponse) =
        preferences.edit { putString(KEY_LOYALTY_MEMBER, Gson().toJson(member)) }
    // PIN change: the biometric ciphertext and its IV under the names PIN change uses.

    /** Null drops the IV too: biometric unlock is off (PIN input and PIN change offer the prompt while an IV is kept). */
    var encryptedPin: String?
        get() = encryptedBiometricPin
        set(value) = if (value == null) updateBiometricPinData(null) else preferences.edit { putString(KEY_BIOMETRIC_PIN, value) }

    var biometricIv: String?
        get() = encryptedBiometricPinAuthenticationKey
        set(value) = preferences.edit { if (value == null) remove(KEY_BIOMETRIC_PIN_IV) else putString(KEY_BIOMETRIC_PIN_IV, value) }

    /** Payment details: the signed-in customer's details a new billing address starts with. */
    fun getPersonalDetails(): Customer? = customer
    // Campaign games: the consents given on this device, dropped when the member quits.

    /** Keeps that the member consented to the prize-winning game. */
    fun saveConsent() = preferences.edit { putBoolean(KEY_PWG_CONSENT, true) }

    fun clearPwgData() = preferences.edit { remove(KEY_PWG_CONSENT) }

    /** Keeps that the member consented to the agency game. */
    fun saveAgencyGameConsent() = preferences.edit { putBoolean(KEY_AGENCY_GAME_CONSENT, true) }

    fun clearAgencyGameData() = preferences.edit { remove(KEY_AGENCY_GAME_CONSENT) }

    // Challenges.

    /** When the personalised-offers consent card of the challenges tab was closed (epoch millis); 0 while never. */
    var personalizedConsentInfoClosedAt: Long
        get() = preferences.getLong(KEY_PERSONALIZED_CONSENT_INFO_CLOSED_AT, 0L)
        set(value) = preferences.edit { putLong(KEY_PERSONALIZED_CONSENT_INFO_CLOSED_AT, value) }

    // Profile promotions.

    /** The stored customer's partner offers consent (not known counts as not given); null without a customer. */
    val partnerOffersConsent: hu.jalbenex.core.domain.model.PartnerOffersConsent?
        get() = customer?.let { hu.jalbenex.core.domain.model.PartnerOffersConsent(it.isPartnerOffersConsentAccepted == true) }

    /** Whether the stored customer gave the partner offers consent. */
    val partnerOffersConsentStatus: Boolean get() = customer?.isPartnerOffersConsentAccepted == true

    /** The customer as stored on this device; null while none. */
    fun getCustomerLocalOrEmpty(): Customer? = customer

    // Dashboard debug menu: the cached texts and their version (cleared by the copy-key toggle), the dark
    // mode selector shortcut's toggle.
    var cachedTexts: String?
        get() = preferences.getString(KEY_CACHED_TEXTS, null)
        set(value) = preferences.edit { if (value == null) remove(KEY_CACHED_TEXTS) else putString(KEY_CACHED_TEXTS, value) }

    var cachedTextsVersion: String?
        get() = preferences.getString(KEY_CACHED_TEXTS_VERSION, null)
        set(value) = preferences.edit { if (value == null) remove(KEY_CACHED_TEXTS_VERSION) else putString(KEY_CACHED_TEXTS_VERSION, value) }

    var darkModeSelectorShortcut: Boolean
        get() = preferences.getBoolean(KEY_DARK_MODE_SELECTOR_SHORTCUT, false)
        set(value) = preferences.edit { putBoolean(KEY_DARK_MODE_SELECTOR_SHORTCUT, value) }

    private companion object {
        const val PREFERENCES_NAME = "persistent-data"
        const val KEY_DAY_NIGHT_MODE = "KEY_DAY_NIGHT_MODE"
        const val KEY_DEVICE_ID = "KEY_DEVICE_ID"
        const val KEY_TOKEN_ID = "KEY_TOKEN_ID"
        const val KEY_REWARDS_OPENED_AT = "KEY_REWARDS_OPENED_AT"
        const val KEY_TEST_CLIENT_ID = "KEY_TEST_CLIENT_ID"
        const val KEY_REFRESH_TOKEN = "KEY_REFRESH_TOKEN"
        const val KEY_TOKEN_EXPIRES_IN = "KEY_TOKEN_EXPIRES_IN"
        // Main screen and loyalty card.
        const val KEY_CUSTOMER = "KEY_CUSTOMER"
        const val KEY_EMPLOYEE_BENEFITS_SHOWN = "KEY_EMPLOYEE_BENEFITS_SHOWN"
        const val KEY_LAST_RESULT_TIMESTAMP = "KEY_LAST_RESULT_TIMESTAMP"
        const val KEY_BIOMETRIC_PIN = "KEY_BIOMETRIC_PIN"
        const val KEY_BIOMETRIC_PIN_IV = "KEY_BIOMETRIC_PIN_IV"
        // Subscriptions.
        const val KEY_LOYALTY_MEMBER = "KEY_LOYALTY_MEMBER"
        const val KEY_CUSTOMER_DATA_SNAPSHOT = "KEY_CUSTOMER_DATA_SNAPSHOT"
        const val KEY_LAST_KNOWN_EMPLOYEE_STATUS = "KEY_LAST_KNOWN_EMPLOYEE_STATUS"
        // Pay at the pump
        const val KEY_LAST_ACCEPTED_QR_CODE = "KEY_LAST_ACCEPTED_QR_CODE"
        // Campaign games.
        const val KEY_PWG_CONSENT = "KEY_PWG_CONSENT"
        const val KEY_AGENCY_GAME_CONSENT = "KEY_AGENCY_GAME_CONSENT"
        // Challenges.
        const val KEY_PERSONALIZED_CONSENT_INFO_CLOSED_AT = "KEY_PERSONALIZED_CONSENT_INFO_CLOSED_AT"
        // Dashboard debug menu.
        const val KEY_CACHED_TEXTS = "KEY_CACHED_TEXTS"
        const val KEY_CACHED_TEXTS_VERSION = "KEY_CACHED_TEXTS_VERSION"
        const val KEY_DARK_MODE_SELECTOR_SHORTCUT = "KEY_DARK_MODE_SELECTOR_SHORTCUT"
    }
}

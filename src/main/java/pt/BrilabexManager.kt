package pt

import android.content.Context
import androidx.core.content.edit
import com.brilabex.driving.Driving
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app's side of the driving SDK: the member's consent to driving badges, whether the badges
 * onboarding was completed, and starting or tearing down the SDK.
 */
@Singleton
class BrilabexManager @Inject constructor(@ApplicationContext context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /** The badges onboarding (consent, location, battery optimisation). */
    val onboarding = Onboarding()

    val hasConsent: Boolean
        get() = preferences.getBoolean(KEY_CONSENT, false)

    /** Keeps the member's consent; false when it could not be written. */
    fun updateConsent(consent: Boolean): Boolean = preferences.edit().putBoolean(KEY_CONSENT, consent).commit()

    /** Turns trip detection on, once the SDK is initialised (it initialises only with a valid licence). */
    fun start() {
        if (Driving.initState == Driving.InitState.Initialized) {
            Driving.getInstance().enableTripDetection()
        }
    }

    /** Stops trip detection and tears the SDK down. */
    fun deInitLibrary() = Driving.deinitialize()

    inner class Onboarding {
        val isCompleted: Boolean
            get() = preferences.getBoolean(KEY_ONBOARDING_COMPLETED, false)

        fun complete() = preferences.edit { putBoolean(KEY_ONBOARDING_COMPLETED, true) }
    }

    private companion object {
        const val PREFERENCES_NAME = "brilabex"
        const val KEY_CONSENT = "KEY_CONSENT"
        const val KEY_ONBOARDING_COMPLETED = "KEY_ONBOARDING_COMPLETED"
    }
}

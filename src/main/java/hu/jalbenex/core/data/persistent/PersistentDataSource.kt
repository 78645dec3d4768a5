package hu.jalbenex.core.data.persistent

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import hu.jalbenex.core.data.network.model.DayNightMode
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
    val dayNightMode: DayNightMode?
        get() = preferences.getString(KEY_DAY_NIGHT_MODE, null)
            ?.let { name -> DayNightMode.entries.firstOrNull { it.name == name } }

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

    // Main screen and loyalty card (issue 5).

    /** The signed-in customer as last loaded; null while none is stored. */
    var customer: Customer?
        get() = preferences.getString(KEY_CUSTOMER, null)?.let { Gson().fromJson(it, Customer::class.java) }
        set(value) = preferences.edit {
            if (value == null) remove(KEY_CUSTOMER) else putString(KEY_CUSTOMER, Gson().toJson(value))
        }

    /** Whether the employee-benefits popup was shown to this user. */
    var employeeBenefitsShown: Boolean
        get() = preferences.getBoolean(KEY_EMPLOYEE_BENEFITS_SHOWN, false)
        set(value) = preferences.edit { putBoolean(KEY_EMPLOYEE_BENEFITS_SHOWN, value) }

    /** When a screen started from the main screen last returned its result (epoch millis). */
    var lastResultTimestamp: Long
        get() = preferences.getLong(KEY_LAST_RESULT_TIMESTAMP, 0L)
        set(value) = preferences.edit { putLong(KEY_LAST_RESULT_TIMESTAMP, value) }

    private companion object {
        const val PREFERENCES_NAME = "persistent-data"
        const val KEY_DAY_NIGHT_MODE = "KEY_DAY_NIGHT_MODE"
        const val KEY_DEVICE_ID = "KEY_DEVICE_ID"
        const val KEY_TOKEN_ID = "KEY_TOKEN_ID"
        const val KEY_REWARDS_OPENED_AT = "KEY_REWARDS_OPENED_AT"
        // Main screen and loyalty card (issue 5).
        const val KEY_CUSTOMER = "KEY_CUSTOMER"
        const val KEY_EMPLOYEE_BENEFITS_SHOWN = "KEY_EMPLOYEE_BENEFITS_SHOWN"
        const val KEY_LAST_RESULT_TIMESTAMP = "KEY_LAST_RESULT_TIMESTAMP"
    }
}

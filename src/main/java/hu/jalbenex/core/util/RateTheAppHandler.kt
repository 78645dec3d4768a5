package hu.jalbenex.core.util

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.edit
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * Collects the events that lead to asking the user to rate the app, in a private preferences
 * file.
 */
@Singleton
class RateTheAppHandler @Inject constructor(@ApplicationContext private val context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Drops the collected rating triggers after [event], once per app version: a second event of
     * the same version changes nothing. [activity] is not needed for clearing.
     */
    @Suppress("UNUSED_PARAMETER")
    fun performActionIfRateTheAppVersionChanged(event: ClearRatingsTriggerEvent, activity: Activity?) {
        val version = appVersion()
        if (preferences.getString(KEY_CLEARED_FOR_VERSION, null) == version) return
        Timber.tag("RATE_THE_APP").i("Rating triggers cleared after $event")
        preferences.edit {
            remove(KEY_TRIGGERS)
            putString(KEY_CLEARED_FOR_VERSION, version)
        }
    }

    private fun appVersion(): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }

    private companion object {
        const val PREFERENCES_NAME = "rate-the-app"
        const val KEY_TRIGGERS = "KEY_TRIGGERS"
        const val KEY_CLEARED_FOR_VERSION = "KEY_CLEARED_FOR_VERSION"
    }
}

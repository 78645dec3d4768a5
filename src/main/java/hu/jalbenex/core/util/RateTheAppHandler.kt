package hu.jalbenex.core.util

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.content.edit
import dagger.hilt.android.qualifiers.ApplicationContext
import hu.jalbenex.core.R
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

    /**
     * Records [event]; once every trigger event has happened since the triggers were last dropped,
     * asks the user in [activity] to rate the app, at most once per app version.
     */
    fun handleEvent(event: RateTheAppTriggerEvent, activity: Activity) {
        val version = appVersion()
        if (preferences.getString(KEY_PROMPTED_FOR_VERSION, null) == version) return
        val triggers = preferences.getStringSet(KEY_TRIGGERS, null).orEmpty() + event.key
        if (!triggers.containsAll(ALL_TRIGGERS)) {
            preferences.edit { putStringSet(KEY_TRIGGERS, triggers) }
            return
        }
        preferences.edit {
            remove(KEY_TRIGGERS)
            putString(KEY_PROMPTED_FOR_VERSION, version)
        }
        Timber.tag("RATE_THE_APP").i("Rate-the-app prompt shown after $event")
        AlertDialog.Builder(activity)
            .setTitle(R.string.rate_the_app_title)
            .setMessage(R.string.rate_the_app_message)
            .setPositiveButton(R.string.rate_the_app_rate) { _, _ ->
                activity.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}"))
                )
            }
            .setNegativeButton(R.string.rate_the_app_later, null)
            .show()
    }

    /** The same as [handleEvent]. */
    fun onEvent(event: RateTheAppTriggerEvent, activity: Activity) = handleEvent(event, activity)

    private fun appVersion(): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }

    private companion object {
        const val PREFERENCES_NAME = "rate-the-app"
        const val KEY_TRIGGERS = "KEY_TRIGGERS"
        const val KEY_CLEARED_FOR_VERSION = "KEY_CLEARED_FOR_VERSION"
        const val KEY_PROMPTED_FOR_VERSION = "KEY_PROMPTED_FOR_VERSION"
        val ALL_TRIGGERS = setOf(EnterTierOrTierSecure.key, ChallengesScreenOpen.key)
    }
}

/*
 * Records per-user, per-day app activity flags in a Room database and schedules a daily
 * WorkManager job that uploads them. Each activity method goes through modifyCurrentEntry, which
 * first syncs the cached user with UserManager through checkCurrentUser. It then takes today's
 * cached entry, a stored entry or a new default entry, applies a flag change, and inserts or
 * updates the row. The cached user, the user's row id and the cached entry are mutable state
 * shared by these calls. scheduleUploading keeps the stored upload settings in line with
 * Configuration and enqueues the periodic work, cancelling any earlier scheduling coroutine.
 */
package com.brilabex.driving.core.telemetry

import android.content.Context
import android.os.Build
import androidx.room.Room
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.brilabex.driving.Configuration
import com.brilabex.driving.core.common.Utils
import com.brilabex.driving.core.common.appVersion
import com.brilabex.driving.core.common.getWorkManagerNetworkType
import com.brilabex.driving.core.telemetry.db.ClientInfo
import com.brilabex.driving.core.telemetry.db.DeviceInfo
import com.brilabex.driving.core.telemetry.db.TelemetryDatabase
import com.brilabex.driving.core.telemetry.db.TelemetryEntry
import com.brilabex.driving.core.telemetry.db.TelemetrySettings
import com.brilabex.driving.core.telemetry.db.UserTelemetryEntries
import com.brilabex.driving.core.telemetry.util.DateUtil
import com.brilabex.driving.core.user.User
import com.brilabex.driving.core.user.UserManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class TelemetryManagerImpl(context: Context) : TelemetryManager {
    private val database: TelemetryDatabase
    private var currentUser: User? = null
    /**
     * Holds -1 until checkCurrentUser resolves it to the Room row id of the current user.
     */
    private var currentUserId: Long = -1
    /**
     * Cache of the entry being modified. It is reset to null whenever the user changes, so the
     * next modification reloads from the database.
     */
    private var currentEntry: TelemetryEntry? = null
    private val clientInfo = ClientInfo("2.5.6", context.appVersion, DeviceInfo(Utils.getDeviceName(), "Android", Build.VERSION.SDK_INT.toString()))

    private var scheduleUploadJob: Job? = null
    private var uploadScheduled = false

    init {
        database = Room.databaseBuilder(
                context.applicationContext,
                TelemetryDatabase::class.java, "telemetry_db"
        ).build()
    }

    /**
     * Returns false when UserManager has no current user, and callers then record nothing. When
     * the user differs from the cached one by ==, it looks up the db User row by userId and
     * clientId, or inserts one and keeps the row id that insert returns.
     */
    private suspend fun checkCurrentUser(): Boolean {
        if (!UserManager.isCurrentUserSet) {
            return false
        }

        currentUser?.let {
            if (it == UserManager.currentUser) {
                return true
            }
        }

        currentUser = UserManager.currentUser

        val user = database.userDao().getUser(currentUser!!.userId, currentUser!!.clientId)
        currentUserId = user?.id ?: database.userDao().insert(
                com.brilabex.driving.core.telemetry.db.User(0L, currentUser!!.userId, currentUser!!.clientId)
        )
        // The cached entry belonged to the previous user.
        currentEntry = null

        return true
    }

    /**
     * doModifications mutates the entry and returns true when something changed. An existing row
     * is written only in that case, while a newly created entry is inserted whatever the lambda
     * returns.
     */
    private suspend fun modifyCurrentEntry(doModifications: (TelemetryEntry) -> Boolean) {
        if (!checkCurrentUser()) {
            return
        }

        var insert = false

        var currentEntryTmp = currentEntry
        if (currentEntryTmp != null && DateUtil.isToday(currentEntryTmp.date)) {
            // today's entry is already stored, it only gets updated
        } else if (currentEntryTmp != null) {
            currentEntryTmp = TelemetryEntry.createDefault(currentUserId, clientInfo)
            currentEntry = currentEntryTmp
            insert = true
        } else {
            // With no cache (first call or user switch), the DAO is asked for the user's latest
            // entry with today's date. If it returns nothing, a default entry is created.
            currentEntryTmp = database.telemetryDao().getLatestUserTelemetryEntry(currentUserId, DateUtil.today())
            if (currentEntryTmp == null) {
                currentEntryTmp = TelemetryEntry.createDefault(currentUserId, clientInfo)
                insert = true
            }

            currentEntry = currentEntryTmp
        }

        val update = doModifications(currentEntryTmp)

        if (insert) {
            // Stores the generated id on the entry so later updates target this row.
            currentEntryTmp.id = database.telemetryDao().insert(currentEntryTmp)
        } else if (update) {
            database.telemetryDao().update(currentEntryTmp)
        }
    }

    override suspend fun addBackgroundActivity() {
        modifyCurrentEntry {
            // Is true only the first time the flag is set. For example, if the flag is already
            // true, the result is false and no update is written.
            val result = !it.backgroundActivity

            it.backgroundActivity = true

            result
        }
    }

    override suspend fun addForegroundActivity() {
        modifyCurrentEntry {
            val result = !it.foregroundActivity

            it.foregroundActivity = true

            result
        }
    }

    override suspend fun addTripActivity() {
        modifyCurrentEntry {
            // A trip also marks background activity, so a write is needed if either flag was still
            // false.
            val result = !it.tripRecorded || !it.backgroundActivity

            it.tripRecorded = true
            it.backgroundActivity = true

            result
        }
    }

    override suspend fun delete(telemetryEntries: List<TelemetryEntry>) {
        database.telemetryDao().delete(telemetryEntries)
    }

    override suspend fun getCompletedUserTelemetryEntries(user: com.brilabex.driving.core.telemetry.db.User): UserTelemetryEntries {
        val telemetryEntries = database.telemetryDao().getCompletedUserTelemetryEntries(user.id, DateUtil.today())
        return UserTelemetryEntries(user, telemetryEntries)
    }

    override suspend fun getUser(userId: String, clientId: String): com.brilabex.driving.core.telemetry.db.User? {
        return database.userDao().getUser(userId, clientId)
    }

    @Synchronized
    override fun scheduleUploading(context: Context) {
        scheduleUploadJob?.cancel()
        scheduleUploadJob = CoroutineScope(Dispatchers.Default).launch {
            val configuration = Configuration.getOrCreate(context)

            // The settings row is inserted on the first run and updated when it differs from
            // Configuration. It returns early only when the settings already match and work was
            // already scheduled, so a settings change always re-enqueues with the new network
            // type.
            val weatherSourceDataSettings = database.telemetryDao().getSettings()
            if (weatherSourceDataSettings == null) {
                database.telemetryDao().insert(
                        TelemetrySettings(sendOnMobileData = configuration.sendOnMobileData,
                                sendInRoaming = configuration.sendInRoaming)
                )
            } else if (!weatherSourceDataSettings.conforms(configuration)) {
                weatherSourceDataSettings.sendOnMobileData = configuration.sendOnMobileData
                weatherSourceDataSettings.sendInRoaming = configuration.sendInRoaming

                database.telemetryDao().update(weatherSourceDataSettings)
            } else if (uploadScheduled) {
                return@launch
            }

            val constraints = Constraints.Builder()
                    .setRequiredNetworkType(configuration.getWorkManagerNetworkType())
                    .build()

            // Runs once per day, with the first run delayed one hour and linear retry backoff
            // starting at one hour.
            val periodicWorkRequest = PeriodicWorkRequest.Builder(
                    UploadTelemetryWorker::class.java,
                    1,
                    TimeUnit.DAYS
            )
                    .setConstraints(constraints)
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 1L, TimeUnit.HOURS)
                    .setInitialDelay(1L, TimeUnit.HOURS)
                    .build()

            // Throws if a newer scheduleUploading call cancelled this coroutine, so a superseded
            // run never enqueues.
            ensureActive()

            // REPLACE swaps out any existing work with this unique name, so new constraints take
            // effect.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                    "UploadTelemetryWorker",
                    ExistingPeriodicWorkPolicy.REPLACE,
                    periodicWorkRequest
            )

            uploadScheduled = true
            synchronized(this@TelemetryManagerImpl) {
                // Clears the field only if it still holds this coroutine's job. A newer job
                // assigned meanwhile is left in place.
                if (scheduleUploadJob === coroutineContext[Job]) {
                    scheduleUploadJob = null
                }
            }
        }
    }
}

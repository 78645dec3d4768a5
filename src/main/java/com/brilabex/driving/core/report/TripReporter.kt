/*
 * Stores finished trip reports on disk and schedules their upload through WorkManager. addTrip
 * updates the user's activity timestamp on a background coroutine, then saveTrip writes the
 * report's JSON into a zip and writes an info file with its hash and meta-file path into a
 * per-trip directory, and then addTrip calls sendReports. sendReports enqueues one
 * UploadTripWorker request under a fixed unique name, with a network constraint and exponential
 * backoff, or cancels that work when uploads are disabled. The dontUploadTrips flag, fixed when
 * the reporter is built, gates both saving and scheduling.
 */
package com.brilabex.driving.core.report

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Constraints.ContentUriTrigger
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.gson.Gson
import com.brilabex.driving.Configuration
import com.brilabex.driving.Driving
import com.brilabex.driving.LibSettings
import com.brilabex.driving.core.common.deleteDir
import com.brilabex.driving.core.common.FileManager
import com.brilabex.driving.core.common.Logger
import com.brilabex.driving.core.common.TripDataHash
import com.brilabex.driving.core.common.getWorkManagerNetworkType
import com.brilabex.driving.core.user.UserManager
import com.brilabex.driving.data.TripReport
import com.brilabex.driving.trips.LocalTripsPolicy
import com.brilabex.driving.trips.TripFileReader
import com.brilabex.driving.trips.TripPlatformData
import com.brilabex.driving.trips.TripUploadStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

const val TRIP_REPORTS_DIR = "reports"
const val TRIP_REPORT_FILE_HASH = "trip.hash"
const val TRIP_REPORT_FILE_INFO = "trip.info"
const val TRIP_REPORT_FILE_JSON = "trip.json"
const val TRIP_REPORT_FILE_ZIP = "trip.zip"
private const val WORKER_NAME = "UploadTripWorker"

/**
 * Whole seconds from the epoch, since integer division drops the milliseconds; e.g. a time of
 * 90500 ms gives "90".
 */
private fun Date.timestampSecString(): String = (time / 1000L).toString()

internal class TripReporter(val context: Context) {

    private val config: Configuration = Configuration.getOrCreate(context)

    // Loaded on first use, which happens in createJson on the IO dispatcher.
    private val libSettings: LibSettings by lazy { LibSettings.get(context) }

    // Read once at construction, so later changes to the configuration or to test mode do not
    // reach an existing reporter.
    private val dontUploadTrips: Boolean = config.dontUploadTrips || Driving.isTestModeEnabled()


    private suspend fun saveTrip(tripReport: TripReport) {
        withContext(Dispatchers.IO) {
            val tripJson = createJson(tripReport)

            val userDir = FileManager.getUserDir(context)
            val reportsDir = File(userDir, TRIP_REPORTS_DIR).apply { mkdirs() }

            // Each trip gets its own directory named by the current time in milliseconds. It is
            // written beside `reports` and moved in once whole, so an upload running meanwhile
            // never takes (and drops) a trip without its info file.
            val tripDir = File(reportsDir, System.currentTimeMillis().toString())
            // The result of mkdirs is not used; the next check on existence decides whether to go
            // on.
            val partDir = File(File(userDir, "$TRIP_REPORTS_DIR.part"), tripDir.name).apply { mkdirs() }
            if (!partDir.exists()) {
                Logger.logE("Failed to create trip directory: ${partDir.canonicalPath}!")
                return@withContext
            }

            try {
                val zipFile = File(partDir, TRIP_REPORT_FILE_ZIP)
                // The zip holds one entry with the report's JSON. The nested use blocks close the
                // zip, buffer and file streams, so the data is flushed before the info file is
                // written.
                FileOutputStream(zipFile).use { fileStream ->
                    BufferedOutputStream(fileStream).use { bufferedStream ->
                        ZipOutputStream(bufferedStream).use { zipOutputStream ->
                            zipOutputStream.putNextEntry(ZipEntry(TRIP_REPORT_FILE_JSON))
                            // Kotlin's toByteArray encodes as UTF-8 by default.
                            zipOutputStream.write(tripJson.toByteArray())
                            zipOutputStream.closeEntry()
                        }
                    }
                }

                // The hash is taken over the same JSON string that went into the zip, not over the
                // zip bytes.
                val tripInfo = createTripReportInfo(tripReport, tripJson)
                FileWriter(File(partDir, TRIP_REPORT_FILE_INFO)).use { writer ->
                    writer.write(Gson().toJson(tripInfo))
                }
                // This rename is the one step that makes the trip appear under reports; when it
                // fails, the catch block deletes the part directory.
                if (!partDir.renameTo(tripDir)) throw IOException("Failed to move the trip to ${tripDir.canonicalPath}")

                // Only after the move is the trip's final canonical path recorded, marked
                // NotUploaded, in the platform file beside the trip's meta record.
                val tripRecord = TripFileReader.getTripRecord(tripInfo.metaFilePath)
                if (tripRecord != null) {
                    val platformData = TripPlatformData(TripUploadStatus.NotUploaded, tripDir.canonicalPath)
                    TripFileReader.writePlatformFile(tripRecord, platformData)
                } else {
                    // A missing meta record is logged as an error only when local trips are
                    // enabled; in either case the stored report stays in place.
                    if (config.localTripsPolicy is LocalTripsPolicy.Enabled) {
                        Logger.logE("Trip meta file was not found, but local trips are enabled.")
                    }
                }

                Logger.logD("New trip stored: ${File(tripDir, TRIP_REPORT_FILE_ZIP).canonicalPath}")
            } catch (e: Exception) {
                // Any failure, including one in the platform-file write after the move, deletes
                // both directories, so a trip that was only partly recorded does not stay on disk.
                Logger.logE("Failed to save trip. Error: ${e.message}")

                partDir.deleteDir()
                tripDir.deleteDir()
            }
        }
    }

    private fun createJson(tripReport: TripReport): String {
        return tripReport.toJson(context, libSettings).toString()
    }

    private fun createTripReportInfo(tripReport: TripReport, tripJson: String): TripReportInfo {
        // The meta file is looked up by the trip's start time in whole seconds.
        val fileName = tripReport.startTime.timestampSecString()
        val metaFile = TripFileReader.getTripMetaFile(fileName, context)
        val metaFilePath = metaFile?.canonicalPath ?: ""
        val hash = TripDataHash.getHash(tripJson)

        return TripReportInfo(
            hash = hash,
            metaFilePath = metaFilePath
        )
    }

    // Returns at once. Each call builds a new scope that is not kept, so this class cannot cancel
    // the launched work.
    fun addTrip(tripReport: TripReport) {
        // Run coroutine on a separate thread than "main"
        CoroutineScope(Dispatchers.Default).launch {
            UserManager.updateCurrentUserActivityTimestamp()

            // When trips are not uploaded, they are not stored at all.
            if (dontUploadTrips) return@launch

            // saveTrip returns only when its IO work is done, so the upload is scheduled after the
            // trip directory is in place. sendReports is still called when saving fails.
            saveTrip(tripReport)
            sendReports()
        }
    }

    fun cancelUpload() {
        val workManager: WorkManager = WorkManager.getInstance(context)
        workManager.cancelUniqueWork(WORKER_NAME)
    }

    fun sendReports() {
        // With uploads disabled, work that is already queued is cancelled instead of scheduled.
        if (dontUploadTrips) {
            cancelUpload()
            return
        }

        val constraints: Constraints
        val networkType: NetworkType = config.getWorkManagerNetworkType()
        // Only the network type restricts the work. The -1 delays and the empty trigger set add no
        // content-URI trigger.
        constraints = Constraints(
            requiredNetworkType = networkType,
            requiresBatteryNotLow = false,
            requiresCharging = false,
            requiresDeviceIdle = false,
            requiresStorageNotLow = false,
            contentTriggerUpdateDelayMillis = -1L,
            contentTriggerMaxDelayMillis = -1L,
            contentUriTriggers = LinkedHashSet<ContentUriTrigger>().toSet()
        )

        // Retries wait exponentially longer, starting at one minute (1, 2, 4 minutes and so on),
        // within WorkManager's maximum backoff.
        val request: OneTimeWorkRequest = OneTimeWorkRequest.Builder(UploadTripWorker::class.java)
            .setConstraints(constraints)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1L, TimeUnit.MINUTES)
            .build()

        // One upload chain under WORKER_NAME (the name cancelUpload cancels): a new request runs
        // after the one in progress, so two runs never send the same report.
        val workManager: WorkManager = WorkManager.getInstance(context)
        // Under APPEND_OR_REPLACE, if the earlier chain failed or was cancelled, this request
        // starts a new chain instead of inheriting that state.
        workManager.enqueueUniqueWork(WORKER_NAME, ExistingWorkPolicy.APPEND_OR_REPLACE, request)
    }

}

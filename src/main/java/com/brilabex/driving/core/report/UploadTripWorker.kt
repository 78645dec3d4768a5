/*
 * Uploads a user's stored trip reports to the driving server as a background job. doWork first
 * checks whether the user's data has expired and deletes that user's sandbox if so; otherwise it
 * lists the report directories under the user's reports folder. sendFiles then walks each
 * directory: it picks the zip or JSON trip file, drops trips that are missing, too old or lack a
 * hash, and posts the rest through a Retrofit ReportingApi. Each HTTP outcome becomes an
 * UploadTripResult for the trip's platform file and the Driving listener, plus a WorkManager
 * result, and the first non-success result ends the loop.
 */
package com.brilabex.driving.core.report

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.brilabex.driving.Driving
import com.brilabex.driving.UploadTripError
import com.brilabex.driving.UploadTripResult
import com.brilabex.driving.core.common.HttpError
import com.brilabex.driving.core.common.Logger
import com.brilabex.driving.core.common.TripDataHash
import com.brilabex.driving.core.common.UploadDataWorker
import com.brilabex.driving.core.common.Utils
import com.brilabex.driving.core.common.deleteDir
import com.brilabex.driving.core.common.headerString
import com.brilabex.driving.core.common.isTimestampOlderThan
import com.brilabex.driving.core.user.User
import com.brilabex.driving.core.user.UserManager
import com.brilabex.driving.trips.TripFileReader
import com.brilabex.driving.trips.TripPlatformData
import com.brilabex.driving.trips.TripUploadStatus
import java.io.File
import java.io.FileReader
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.await
import retrofit2.converter.gson.GsonConverterFactory

internal class UploadTripWorker(context: Context, workerParams: WorkerParameters) :
    UploadDataWorker(context, workerParams) {


    override suspend fun doWork(user: User): ListenableWorker.Result =
        sendFiles(getFilesToSend(user), user)

    override val dataDescription = "trips"

    private fun getFilesToSend(user: User): List<File> {
        user.lastUpdatedTimestamp?.let {
            // Expiry applies only to users other than the current one; with millisecond
            // timestamps, a non-current user last updated 91 days ago is deleted and nothing is
            // uploaded.
            if (Date().time - it >= USER_EXPIRATION && user != UserManager.currentUser) {
                Logger.logE("Deleting sandbox for clientId:${user.clientId} userId:${user.userId}")
                UserManager.deleteUser(user)
                return@getFilesToSend listOf()
            }
        }
        return getReports(user.dirPath)
    }

    private suspend fun sendFiles(data: List<File>, user: User) = withContext(Dispatchers.IO) {
        // Without a configured server URL, a built-in default base URL is used.
        val baseUrl = configuration.drivingServerUrl ?: "https://device-gateway.example/"
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .client(Utils.httpClient)
            .build()
        val reportingApi = retrofit.create(ReportingApi::class.java)

        data.forEach { reportDir ->
            // A report directory holds either a zipped or a plain JSON trip
            var dataFile = File(reportDir, "trip.zip")
            // The zip takes precedence, so if both trip.zip and trip.json exist only the zip is
            // sent.
            val fileType = if (dataFile.exists()) {
                ReportFileType.Zip
            } else {
                dataFile = File(reportDir, "trip.json")
                if (dataFile.exists()) ReportFileType.Json else ReportFileType.None
            }
            if (fileType == ReportFileType.None) {
                Logger.logE("No trip files found in the directory ${reportDir.canonicalPath}")
                // Deleting the directory keeps it from being picked up again on the next run.
                reportDir.deleteDir()
                return@forEach
            }
            // The age limit is active only when deleteTripsOlderThan is positive; zero or a
            // negative value disables it.
            configuration.deleteTripsOlderThan.takeIf { it > 0 }?.let { days ->
                dataFile.getTripCreationTime().let {
                    if (it.isTimestampOlderThan(days)) {
                        Logger.logW("Deleting trip older than $days days: ${dataFile.canonicalPath}")
                        reportDir.deleteDir()
                        return@forEach
                    }
                }
            }
            val mediaType = ("application/" + when (fileType) {
                ReportFileType.Zip -> "zip"
                ReportFileType.Json -> "json"
                ReportFileType.None -> ""
            }).toMediaTypeOrNull()
            val body = dataFile.asRequestBody(mediaType)
            val tripReportInfo = getTripReportInfo(dataFile)
            // The hash from trip.info wins; when trip.info is missing or fails to parse, the
            // legacy hash is read from trip.hash for zips or computed from the JSON text.
            val tripHash = tripReportInfo?.hash ?: getTripHashOld(dataFile, fileType)
            // A trip without a hash cannot be sent, so its directory is removed instead of being
            // retried forever.
            if (tripHash == null) {
                Logger.logE("Failed to get trip hash for report: ${dataFile.canonicalPath}")
                reportDir.deleteDir()
                return@forEach
            }
            val result = try {
                reportingApi.sendTrip(
                    authHeaders,
                    tripHash,
                    user.userId,
                    user.userType.headerString(),
                    jsonFile = body
                ).await().let {
                    // The directory is removed only after the server accepts the trip, so failures
                    // that keep it allow a later resend.
                    reportDir.deleteDir()
                    Logger.logD("Report sent successfully. TripID=${it.tripId}")
                    RequestResult(
                        UploadTripResult.TripUploaded(it.tripId),
                        ListenableWorker.Result.success()
                    )
                }
            } catch (e: HttpException) {
                val code = e.code()
                when (code) {
                    // Rejected by the server with an error code: the trip is dropped
                    409, 410, 422 -> {
                        // For 409, 410 and 422 the server's own errorCode is decoded from the
                        // error body, the trip is dropped, and the worker still reports success so
                        // WorkManager does not rerun the job.
                        val errorCode = retrofit.getUploadTripError(e)
                        Logger.logW("Failed to send report. Trip will be deleted. HTTP error: $code error code: $errorCode")
                        reportDir.deleteDir()
                        RequestResult(
                            UploadTripResult.TripUploadFailed(
                                errorCode,
                                code,
                                "Failed to send report. HTTP error: $code",
                                e,
                                true
                            ), ListenableWorker.Result.success()
                        )
                    }
                    // Temporary failures: keep the trip and retry later
                    401, 403, 429, 499, in HttpError.ERROR_5XX_RANGE -> {
                        // These codes keep the directory and return retry, which stops the loop so
                        // WorkManager reschedules the whole batch.
                        Logger.logW("Failed to send report (will be sent later again). HTTP error: $code")
                        RequestResult(
                            UploadTripResult.TripUploadFailed(
                                UploadTripError.UploadFailed,
                                code,
                                "Failed to send report. HTTP error: $code",
                                e,
                                false
                            ), ListenableWorker.Result.retry()
                        )
                    }
                    else -> {
                        // Any other HTTP code drops the trip and returns failure, which also stops
                        // the loop.
                        Logger.logW("Failed to send report. Trip will be deleted. HTTP error: $code")
                        reportDir.deleteDir()
                        RequestResult(
                            UploadTripResult.TripUploadFailed(
                                UploadTripError.UploadFailed,
                                code,
                                "Failed to send report. HTTP error: $code",
                                e,
                                true
                            ), ListenableWorker.Result.failure()
                        )
                    }
                }
            } catch (e: Exception) {
                // Non-HTTP exceptions use code -2, keep the trip directory and return failure.
                Logger.logW("Failed to send report. Exception: ${e.message}")
                RequestResult(
                    UploadTripResult.TripUploadFailed(
                        UploadTripError.UploadFailed,
                        -2,
                        e.message.orEmpty(),
                        e,
                        false
                    ), ListenableWorker.Result.failure()
                )
            }
            // The platform status is written only when trip.info was parsed, because its
            // metaFilePath is what locates the trip record.
            if (tripReportInfo != null) {
                val record = TripFileReader.getTripRecord(tripReportInfo.metaFilePath)
                if (record != null) {
                    val status = TripUploadStatus.fromUploadTripResult(result.uploadTripResult, Date())
                    TripFileReader.writePlatformFile(record, TripPlatformData(status, reportDir.canonicalPath))
                }
            }
            val uploadTripResult = result.uploadTripResult
            // The listener is notified only when a Driving instance exists.
            Driving.getNullableInstance()?.onTripUploaded(uploadTripResult)
            val workerResult = result.workerResult
            // A retry or failure result stops processing of the remaining directories and becomes
            // the job's result.
            if (workerResult != ListenableWorker.Result.success()) {
                return@withContext workerResult
            }
        }
        // Reached when every directory was handled without a non-success result, including when
        // the list is empty.
        ListenableWorker.Result.success()
    }

    /**
     * Returns every entry of the reports folder without filtering; the list is empty when the
     * folder is missing, is not a directory, or cannot be listed.
     */
    private fun getReports(userDir: String): List<File> {
        val result: MutableList<File> = mutableListOf()
        val reportsDir = File(userDir, "reports")
        if (!reportsDir.exists() || !reportsDir.isDirectory) {
            return result
        }

        reportsDir.listFiles()?.let {
            if (it.isNotEmpty()) {
                result.addAll(it)
            }
        }
        return result
    }

    /**
     * Parses trip.info beside the trip file as a TripReportInfo; returning null sends the caller
     * to the legacy hash path and skips the platform status write.
     */
    private fun getTripReportInfo(file: File): TripReportInfo? {
        val dir = file.parentFile ?: return null
        val reportInfoFile = File(dir, "trip.info")
        if (!reportInfoFile.exists()) {
            Logger.logW("Trip report info '${reportInfoFile.canonicalPath}' does not exist.")
            return null
        }
        return try {
            Gson().fromJson(FileReader(reportInfoFile).use { it.readText() }, TripReportInfo::class.java)
        } catch (e: Exception) {
            Logger.logE("Error while reading trip report info '${reportInfoFile.canonicalPath}'.")
            null
        }
    }

    /**
     * Any read error is logged and turned into null, which makes the caller delete the report.
     */
    private fun getTripHashOld(file: File, fileType: ReportFileType): String? {
        return try {
            when (fileType) {
                ReportFileType.Zip -> {
                    val hashFile = File(file.parentFile ?: return null, "trip.hash")
                    FileReader(hashFile).use { it.readText() }
                }
                ReportFileType.Json -> {
                    TripDataHash.getHash(FileReader(file).use { it.readText() })
                }
                else -> null
            }
        } catch (e: Exception) {
            Logger.logD("Error while getting trip hash old: ${e.message}")
            null
        }
    }

    /**
     * None marks a directory that has neither trip.zip nor trip.json.
     */
    enum class ReportFileType { None, Zip, Json }

    /**
     * Pairs the outcome given to the platform file and listener with the WorkManager result that
     * decides whether the upload loop continues.
     */
    class RequestResult(
        val uploadTripResult: UploadTripResult,
        val workerResult: ListenableWorker.Result
    )

}

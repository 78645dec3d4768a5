/*
 * Uploads a user's completed telemetry entries. The data goes from the telemetry store to a JSON
 * string, then to a hash of that string, then to a single-entry zip file in the user's directory,
 * and finally to a multipart upload. doWork runs each of these steps in turn. A missing telemetry
 * user, an empty batch or a failed zip write ends the run with success and no upload. The stored
 * entries are deleted only after a successful upload or an HTTP 410 reply. The temporary zip is
 * removed after every send attempt, whatever its outcome.
 */
package com.brilabex.driving.core.telemetry

import android.content.Context
import androidx.work.WorkerParameters
import com.google.gson.GsonBuilder
import com.brilabex.driving.core.common.Logger
import com.brilabex.driving.core.common.TripDataHash
import com.brilabex.driving.core.common.UploadDataWorker
import com.brilabex.driving.core.common.Utils
import com.brilabex.driving.core.common.headerString
import com.brilabex.driving.core.telemetry.api.TelemetryUploadApi
import com.brilabex.driving.core.telemetry.db.UserTelemetryEntries
import com.brilabex.driving.core.user.User
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.await

class UploadTelemetryWorker(
    context: Context,
    params: WorkerParameters
) : UploadDataWorker(context, params) {

    /**
     * Only fields marked with Expose are serialized, and dates are written as ISO 8601 with a
     * time-zone offset.
     */
    private val gson = GsonBuilder()
        // ISO8601 date format
        .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ")
        .excludeFieldsWithoutExposeAnnotation()
        .create()

    internal val telemetryManager = TelemetryManager.getInstance(context)

    override val dataDescription: String = "telemetry"

    private suspend fun createTelemetryFile(jsonTelemetry: String, user: User): File? {
        // The file name is fixed, so each run overwrites any zip left in the same user directory.
        val archieveFile = File(user.dirPath, TELEMETRY_FILE_ZIP)

        //put entries into the zip file
        val success = withContext(Dispatchers.IO) {
            // Any exception while writing turns into a null return, and the caller then skips the
            // upload.
            try {
                FileOutputStream(archieveFile).use { fos ->
                    BufferedOutputStream(fos).use { bos ->
                        ZipOutputStream(bos).use { zos ->
                            val jsonZipEntry = ZipEntry(TELEMETRY_FILE_JSON)
                            // The archive holds exactly one entry, the JSON text encoded as UTF-8.
                            zos.putNextEntry(jsonZipEntry)
                            zos.write(jsonTelemetry.toByteArray(Charsets.UTF_8))
                            zos.closeEntry()
                        }
                    }
                }
                true
            } catch (e: Exception) {
                Logger.logE("Failed to create telemetry file: ${e.message}")
                e.printStackTrace()
                false
            }
        }

        return if (success) archieveFile else null
    }

    private fun createTelemetryJson(userTelemetryEntries: UserTelemetryEntries): String {
        return gson.toJsonTree(userTelemetryEntries).toString()
    }

    private suspend fun getUserTelemetryEntries(user: User): UserTelemetryEntries? {
        val telemetryUser = telemetryManager.getUser(user.userId, user.clientId)
        if (telemetryUser == null) {
            Logger.logD("Couldn't obtain telemetry user.")
            return null
        }

        return telemetryManager.getCompletedUserTelemetryEntries(telemetryUser)
    }

    private suspend fun sendTelemetryFile(
        telemetryFile: File,
        telemetryHash: String,
        user: User,
        userTelemetryEntries: UserTelemetryEntries
    ): Result {
        // If the configuration has no server URL, the built-in default gateway is used.
        val baseUrl = configuration.drivingServerUrl ?: "https://device-gateway.example/"
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(Utils.httpClient)
            .build()

        val service = retrofit.create(TelemetryUploadApi::class.java)
        val uploadFile = telemetryFile.asRequestBody("application/zip".toMediaTypeOrNull())
        // The request, its await and the follow-up deletion all run on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            try {

                service.sendTelemetry(
                    authHeaders = authHeaders,
                    telemetryHash = telemetryHash,
                    userId = user.userId,
                    userType = user.userType.headerString(),
                    zipFile = uploadFile
                ).await().also {
                    Logger.logD("Telemetry file uploaded successfully.")
                    // file uploaded without error, this data must be deleted
                    telemetryManager.delete(userTelemetryEntries.entries)
                }
                Result.success()
            } catch (e: HttpException) {
                e.printStackTrace()
                val code = e.code()
                Logger.logW("Error while sending telemetry. Code:$code Message:${e.message()}")

                // A 410 reply also discards the batch. Any other HTTP code or exception keeps the
                // entries for a later run, although this run still reports failure.
                if (code == 410) {
                    // this error cannot be resolved by running again
                    telemetryManager.delete(userTelemetryEntries.entries)
                }

                Result.failure()
            } catch (e: Exception) {
                e.printStackTrace()
                Logger.logW("Error while sending telemetry. Message:${e.message}")
                Result.failure()
            }
        }.also {
            //delete temp file
            telemetryFile.delete()
        }
    }

    override suspend fun doWork(user: User): Result {
        // A missing telemetry user is treated as nothing to do, so the run reports success rather
        // than failure.
        val entries = getUserTelemetryEntries(user) ?: return Result.success()
        Logger.debug("Found ${entries.entries.size} telemetry entries for user ${user.userId}.")
        if (entries.entries.isEmpty()) {
            return Result.success()
        }

        val json = createTelemetryJson(entries)
        // The hash is taken from the same JSON string that is zipped and sent with it.
        val telemetryHash = TripDataHash.getHash(json)
        // A failed zip write returns success and leaves the entries stored, so they can be tried
        // again on a later run.
        val telemetryFile = createTelemetryFile(json, user) ?: return Result.success()
        return sendTelemetryFile(telemetryFile, telemetryHash, user, entries)
    }
}

private const val TELEMETRY_FILE_JSON = "telemetry.json"
private const val TELEMETRY_FILE_ZIP = "telemetry.zip"

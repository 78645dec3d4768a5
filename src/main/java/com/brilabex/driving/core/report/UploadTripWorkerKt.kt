/*
 * Helpers for the trip upload worker: a trip's creation time, decoding of the server's upload
 * error code, and the user expiry period.
 */
@file:JvmName("UploadTripWorkerKt")

package com.brilabex.driving.core.report

import com.brilabex.driving.UploadTripError
import java.io.File
import retrofit2.HttpException
import retrofit2.Retrofit

/**
 * Uses the parent directory's name when it parses as a Long, otherwise the file's last-modified
 * time.
 */
internal fun File.getTripCreationTime(): Long {
    parentFile?.let { dir ->
        dir.name.toLongOrNull()?.let {
            return@getTripCreationTime it
        }
    }
    return lastModified()
}

/**
 * A missing error body or a null errorCode yields Unknown.
 */
internal fun Retrofit.getUploadTripError(httpException: HttpException): UploadTripError =
    httpException.response()?.errorBody()?.let {
        this.responseBodyConverter<SendReportErrorResponse>(
            SendReportErrorResponse::class.java,
            emptyArray<kotlin.Annotation>()
        ).convert(it)?.errorCode
    } ?: UploadTripError.Unknown

/**
 * Milliseconds, to match the Date().time difference it is compared with.
 */
internal const val USER_EXPIRATION = 24 * 60 * 60 * 1000 * 90L // 90 days

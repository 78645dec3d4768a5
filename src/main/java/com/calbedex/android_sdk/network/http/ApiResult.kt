package com.calbedex.android_sdk.network.http

import com.calbedex.android_sdk.network.RequestStatus

/** Outcome of one call to the server: its parsed answer, or what went wrong. */
sealed class ApiResult<T>(
    val status: RequestStatus,
    val data: T?,
    val exception: Exception?
) {
    class Success<T>(data: T) : ApiResult<T>(RequestStatus.SUCCESS, data, null)

    class Error<T>(exception: Exception) : ApiResult<T>(RequestStatus.ERROR, null, exception)
}

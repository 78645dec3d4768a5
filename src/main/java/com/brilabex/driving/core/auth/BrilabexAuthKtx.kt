/*
 * Turns Auth.requestHeaders into a suspend call. awaitHeaders returns the headers on success and
 * throws AuthBuildHeadersException with the library's error code on failure.
 */
package com.brilabex.driving.core.auth

import authlib.Auth
import authlib.HeadersCallback
import com.brilabex.lib.auth.ErrorCode
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun Auth.awaitHeaders(): Map<String, String> =
    suspendCancellableCoroutine { continuation ->

        requestHeaders(object : HeadersCallback {
            override fun onError(error: ErrorCode, errorMessage: String) {
                continuation.resumeWithException(
                    AuthBuildHeadersException(error, errorMessage)
                )
            }

            override fun onSuccess(headers: Map<String, String>) {
                continuation.resume(headers)
            }
        })
    }

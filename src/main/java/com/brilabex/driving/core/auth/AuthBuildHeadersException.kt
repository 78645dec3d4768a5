/*
 * Carries the auth library's ErrorCode together with the message when building request headers
 * fails.
 */
package com.brilabex.driving.core.auth

import com.brilabex.lib.auth.ErrorCode

class AuthBuildHeadersException(
    val errorCode: ErrorCode,
    message: String
) : Exception(message)

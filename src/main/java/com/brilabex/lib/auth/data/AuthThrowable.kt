/*
 * Carries an optional error code and a message as a throwable.
 */
package com.brilabex.lib.auth.data

import com.brilabex.lib.auth.ErrorCode

internal class AuthThrowable(
    @JvmField val errorCode: ErrorCode?,
    @JvmField val errorMessage: String
) : Throwable(errorMessage)

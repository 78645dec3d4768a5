package com.calbedex.android_sdk.repository.exceptions

/** The server's host could not be resolved. */
class NoInternetConnectionException(cause: Throwable) : Exception(cause)

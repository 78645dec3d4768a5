package com.calbedex.android_sdk.repository.exceptions

/** The server's answer could not be read. */
class JSONParsingException(cause: Throwable) : Exception(cause)

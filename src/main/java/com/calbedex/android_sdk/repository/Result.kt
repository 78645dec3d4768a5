package com.calbedex.android_sdk.repository

/** What a repository flow emits: loading, a value, or an error (with the value known so far). */
sealed class Result<T> {
    class Loading<T> : Result<T>()

    data class Success<T>(val data: T) : Result<T>()

    data class Error<T>(val data: T?, val exception: Exception) : Result<T>()
}

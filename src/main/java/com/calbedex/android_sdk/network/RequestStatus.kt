package com.calbedex.android_sdk.network

/** State of one request. */
enum class RequestStatus {
    LOADING,
    SUCCESS,
    ERROR
}

package com.calbedex.android_sdk.shared

/** One key/value pair the host passes into a story. */
data class CalbedexMeDynamicData(val key: String, val value: String)

package com.calbedex.android_sdk.shared

/** Which content a widget asks for; value is stored with each row and sent as a query key part. */
enum class CalbedexMeWidgetContentType(val value: String) {
    ALL("all"),
    STORY("story"),
    SHORTS("shorts")
}

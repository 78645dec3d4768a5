package com.calbedex.android_sdk.shared

/** Ad source of a widget; value is the name the monetize endpoint takes as provider. */
enum class AdsConfigProvider(val value: String) {
    STORIFYME("storifyme"),
    ADMANAGER("admanager"),
    ADSENSE("adsense"),
    CUSTOM("custom");

    companion object {
        fun fromValue(value: String?): AdsConfigProvider? = values().firstOrNull { it.value == value }
    }
}

package com.calbedex.android_sdk.shared

/** How links open: in the SDK's WebViewActivity or in an outside app. */
enum class CalbedexMeURLPresentationBehaviour {
    IN_APP_BROWSER,
    EXTERNAL_BROWSER
}

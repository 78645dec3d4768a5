package com.calbedex.android_sdk.shared

/** The host's answer to a link tapped in a story: let the SDK open it, or leave it alone. */
enum class CalbedexMeLinkTriggerCompletion {
    OPEN_LINK_BY_DEFAULT,
    IGNORE_LINK
}

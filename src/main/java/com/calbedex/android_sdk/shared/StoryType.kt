package com.calbedex.android_sdk.shared

/** Kind of a story row: a plain story or an ad placed among the stories. */
enum class StoryType {
    DEFAULT,
    AD,
    CUSTOM_AD
}

/*
 * Story text positions with their string values. fromValue matches exactly, so "Inline" gives
 * null.
 */
package com.calbedex.android_sdk.shared

enum class StoryTextPosition(val value: String) {
    UNDEFINED("undefined"),
    INLINE("inline"),
    UNDER("under");

    companion object {
        fun fromValue(value: String?): StoryTextPosition? = values().firstOrNull { it.value == value }
    }
}

package com.calbedex.android_sdk.shared

/** Where a live/new label sits: inside or outside the story image. */
enum class LabelPosition(val value: String) {
    IN("in"),
    OUT("out");

    companion object {
        fun fromValue(value: String?): LabelPosition? = values().firstOrNull { it.value == value }
    }
}

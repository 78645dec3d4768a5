/*
 * fromValue returns the constant whose value equals the string exactly, so "Left" or null gives
 * null.
 */
package com.calbedex.android_sdk.ui.theme

/** Alignment of the widget title. */
enum class TitleAlign(val value: String) {
    LEFT("left"),
    CENTER("center"),
    RIGHT("right");

    companion object {
        fun fromValue(value: String?): TitleAlign? = values().firstOrNull { it.value == value }
    }
}

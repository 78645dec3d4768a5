/*
 * Story text visibility, font, size and color; textFont has no default.
 */
package com.calbedex.android_sdk.ui.theme

data class StoryTextStyle(
    val textIsVisible: Boolean = false,
    val textFont: String,
    val textSize: Int = 0,
    val textColor: Int = 0,
)

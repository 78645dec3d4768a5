/*
 * Story image height, width and corner radius, each defaulting to zero.
 */
package com.calbedex.android_sdk.ui.theme

data class StoryImageStyle(
        val imageHeight: Int = 0,
        val imageWidth: Int = 0,
        val imageBorderRadius: Int = 0,
)

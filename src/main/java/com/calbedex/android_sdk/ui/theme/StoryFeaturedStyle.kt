/*
 * Optional border, container and label styling, each null when unset.
 */
package com.calbedex.android_sdk.ui.theme

data class StoryFeaturedStyle(
        val borderWidth: Int? = null,
        val borderColor: Int? = null,
        val containerColor: Int? = null,
        val labelColor: Int? = null,
)

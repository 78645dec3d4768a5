/*
 * Widget title visibility, font, size, color and optional alignment; titleFont must be given.
 */
package com.calbedex.android_sdk.ui.theme

data class WidgetTitleStyle(
        val titleIsVisible: Boolean = false,
        val titleFont: String,
        val titleSize: Int = 0,
        val titleColor: Int = 0,
        val titleAlign: TitleAlign? = null,
)

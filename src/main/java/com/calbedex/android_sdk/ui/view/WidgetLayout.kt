package com.calbedex.android_sdk.ui.view

/** How a widget's items are sized: at the configured story size, or stretched to the space. */
enum class WidgetLayout {
    FIXED,
    RESPONSIVE
}

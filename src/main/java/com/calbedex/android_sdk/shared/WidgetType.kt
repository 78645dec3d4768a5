package com.calbedex.android_sdk.shared

/** Layout type of a widget, stored by WidgetTypeOrientationConverter as its ordinal. */
enum class WidgetType {
    CAROUSEL,
    GRID
}

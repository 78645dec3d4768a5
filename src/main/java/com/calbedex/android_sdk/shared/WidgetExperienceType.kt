/*
 * Widget.fromJson picks one by name, ignoring case; an unknown name gives null.
 */
package com.calbedex.android_sdk.shared

enum class WidgetExperienceType {
    STORY,
    SHORTS
}

/*
 * Parcelable bundle of window styling; both colors default to null and all three flags default to
 * false.
 */
package com.calbedex.android_sdk.util

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
internal data class ThemeConfiguration(
    val navigationBarColor: Int? = null,
    val isNavigationBarTranslucent: Boolean = false,
    val statusBarColor: Int? = null,
    val isStatusBarTranslucent: Boolean = false,
    val isWindowFullScreen: Boolean = false
) : Parcelable

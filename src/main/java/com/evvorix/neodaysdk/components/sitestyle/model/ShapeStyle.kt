/*
 * Groups the required shape settings for buttons and inputs with optional back and close button
 * configs, which default to null when omitted.
 */
package com.evvorix.neodaysdk.components.sitestyle.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.sitestyle.converters.ShapeStyleConverter
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
@JsonAdapter(ShapeStyleConverter::class)
data class ShapeStyle(
    val button: ShapeConfig,
    val input: ShapeConfig,
    val backButton: NavigationButtonConfig? = null,
    val closeButton: NavigationButtonConfig? = null
) : Parcelable

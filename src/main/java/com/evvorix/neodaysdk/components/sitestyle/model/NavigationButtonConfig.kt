/*
 * Holds a navigation button's corner radius, background, icon image and icon colour. It is
 * parcelled with Parcelize, and Gson reads it through the attached converter.
 */
package com.evvorix.neodaysdk.components.sitestyle.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.evvorix.neodaysdk.components.sitestyle.converters.NavigationButtonConfigConverter
import kotlin.math.roundToInt
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
@JsonAdapter(NavigationButtonConfigConverter::class)
data class NavigationButtonConfig(
    @SerializedName("radius")
    val cornerRadius: Int,
    val backgroundColor: ColorStyleMode?,
    val iconImage: String?,
    val iconColor: ColorStyleMode?
) : Parcelable {
    /**
     * Skipped when parcelling and recomputed from cornerRadius on each read, scaled against 40: 20
     * gives 50, and values above 40 exceed 100.
     */
    @IgnoredOnParcel
    val cornerRadiusPercentage:Int
        get() {
            val maxRadius = 40.0
            val value = (cornerRadius.toDouble() / maxRadius * 100.0).roundToInt()
            return value
        }
}

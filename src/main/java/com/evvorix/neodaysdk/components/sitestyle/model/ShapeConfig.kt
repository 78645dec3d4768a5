/*
 * Wraps a single corner radius, read by Gson through the attached converter, plus a derived
 * percentage.
 */
package com.evvorix.neodaysdk.components.sitestyle.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.evvorix.neodaysdk.components.sitestyle.converters.ShapeConfigConverter
import kotlin.math.roundToInt
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
@JsonAdapter(ShapeConfigConverter::class)
data class ShapeConfig(
    @SerializedName("radius") val cornerRadius: Int
) : Parcelable {

    /**
     * Computed on each access and never parcelled: 13 gives 13/40*100 = 32.5, which rounds to 33,
     * with no clamping.
     */
    @IgnoredOnParcel
    val percentage: Int
        get() {
            val maxRadius = 40.0
            val value = (cornerRadius.toDouble() / maxRadius * 100.0).roundToInt()
            return value
        }
}

/*
 * A parcelable counter on a campaign visualisation, read by CampaignCounterConverter. It holds a
 * position, image and text, and site-style colours for its text, background and stroke, plus
 * corner radius and stroke width. It can also carry an optional button with a deep link, text and
 * colours.
 */
package com.evvorix.neodaysdk.components.stack.model

import android.os.Parcelable
import com.evvorix.neodaysdk.components.deeplink.model.DeepLink
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode
import com.evvorix.neodaysdk.components.stack.converters.CampaignCounterConverter
import com.evvorix.neodaysdk.components.stdlib2.MediaType
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A counter shown on a campaign's visualisation, with its styling and an optional button. */
@Parcelize
@JsonAdapter(CampaignCounterConverter::class)
data class CampaignCounter(
    val position: CounterPosition?,
    val image: MediaType?,
    val counterText: String?,
    val counterTextColor: ColorStyleMode?,
    val backgroundColor: ColorStyleMode?,
    val borderRadius: Double,
    val strokeColor: ColorStyleMode?,
    val strokeWidth: Double,
    val deeplink: DeepLink?,
    val buttonText: String?,
    val buttonTextColor: ColorStyleMode?,
    val buttonBackgroundColor: ColorStyleMode?,
) : Parcelable {
    /**
     * The JSON strings are "top" and "bottom". position is nullable, so any code that uses it must
     * handle a missing value.
     */
    enum class CounterPosition {
        @SerializedName("top") TOP,
        @SerializedName("bottom") BOTTOM,
    }
}

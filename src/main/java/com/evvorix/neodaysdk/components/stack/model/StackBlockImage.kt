package com.evvorix.neodaysdk.components.stack.model

import android.os.Parcelable
import com.evvorix.neodaysdk.components.stack.converters.StackBlockImageModelConverter
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.annotations.JsonAdapter
import kotlinx.parcelize.Parcelize
import stackimage.StackBlockImageType

/** An image of a stack block for one of its states. */
@Parcelize
@JsonAdapter(StackBlockImageModelConverter::class)
data class StackBlockImage(
    val id: String?,
    val mediaID: String?,
    val url: String?,
    val type: StackBlockImageType?,
) : Parcelable {
    companion object {
        /** The images of a block's "images" array; entries that don't parse are left out. */
        fun fromJsonArray(array: JsonArray, context: JsonDeserializationContext): ArrayList<StackBlockImage> =
            array.mapNotNullTo(ArrayList()) { context.deserialize<StackBlockImage?>(it, StackBlockImage::class.java) }

        fun parseImages(array: JsonArray, context: JsonDeserializationContext): ArrayList<StackBlockImage> =
            fromJsonArray(array, context)
    }
}

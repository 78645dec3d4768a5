/*
 * Describes one media item from the server as a kind plus a source and alt text. Both classes are
 * Parcelable, so they can travel in bundles. Each is read from JSON by the converter named in its
 * @JsonAdapter, not by Gson's field reflection.
 */
package com.evvorix.neodaysdk.components.stdlib2

import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.evvorix.neodaysdk.components.stdlib2.converter.MediaTypeConverter
import com.evvorix.neodaysdk.components.stdlib2.converter.MediaTypeDataClassConverter
import kotlinx.parcelize.Parcelize

/** A media item of the server: its kind and where it lives. */
@Parcelize
@JsonAdapter(MediaTypeConverter::class)
data class MediaType(
    val type: MediaTypeName,
    val data: MediaTypeDataClass,
) : Parcelable

enum class MediaTypeName {
    @SerializedName("image") IMAGE,
    @SerializedName("video") VIDEO,
    @SerializedName("animation") ANIMATION,
}

@Parcelize
@JsonAdapter(MediaTypeDataClassConverter::class)
data class MediaTypeDataClass(
    val source: String,
    val alt: String,
) : Parcelable

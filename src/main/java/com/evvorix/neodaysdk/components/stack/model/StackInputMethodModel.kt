package com.evvorix.neodaysdk.components.stack.model

import android.os.Parcel
import android.os.Parcelable
import com.evvorix.neodaysdk.components.stack.converters.StackInputMethodModelConverter
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.annotations.JsonAdapter
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

/**
 * One way a stack block can be filled (code, button, image recognition, ...): its name and data;
 * the block's id is stamped on it by the block's converter.
 */
@Parcelize
@JsonAdapter(StackInputMethodModelConverter::class)
data class StackInputMethodModel(
    val name: String,
    val data: JsonObject?,
    var blockId: String? = null,
) : Parcelable {
    // The data object is parcelled as its JSON text.
    companion object : Parceler<StackInputMethodModel> {
        override fun create(parcel: Parcel): StackInputMethodModel = StackInputMethodModel(
            requireNotNull(parcel.readString()),
            parcel.readString()?.let { JsonParser.parseString(it).asJsonObject },
            parcel.readString(),
        )

        override fun StackInputMethodModel.write(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(data?.toString())
            parcel.writeString(blockId)
        }
    }
}

/*
 * Moshi adapter that reads PatchCustomerBirthdayRequest from, and writes it to, a JSON object with
 * one dateOfBirthStr field. Reading skips unknown keys and leaves the field null when the key is
 * absent or JSON null. Writing hands the field to the String adapter, so a null date is written or
 * dropped according to the writer's serializeNulls setting.
 */
package hu.jalbenex.core.data.network.model.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PatchCustomerBirthdayRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PatchCustomerBirthdayRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("dateOfBirthStr")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "dateOfBirthStr")

    override fun toString(): String = "GeneratedJsonAdapter(PatchCustomerBirthdayRequest)"

    override fun fromJson(reader: JsonReader): PatchCustomerBirthdayRequest {
        var dateOfBirthStr: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If the key appears more than once, the last value wins.
                0 -> dateOfBirthStr = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return PatchCustomerBirthdayRequest(dateOfBirthStr = dateOfBirthStr)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PatchCustomerBirthdayRequest?,
    ) {
        if (value_ == null) {
            // A null request object is rejected here. Wrapping the adapter with nullSafe() makes
            // Moshi write JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dateOfBirthStr")
        nullableStringAdapter.toJson(writer, value_.dateOfBirthStr)
        writer.endObject()
    }
}

/*
 * Reads and writes NativePasswordResetDto as a JSON object of three required strings: email,
 * resetCode and newPassword. fromJson reads them in any order into nullable locals and skips
 * unknown keys. It throws on an explicit null as soon as that value is read, and on an absent key
 * after the object ends, then builds the DTO. toJson writes the three keys back in a fixed order.
 */
package hu.jalbenex.core.data.network.model.password

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter as JsonOutput

import com.squareup.moshi.internal.Util as JsonErrors

/** Moshi [JsonAdapter] implementation for [NativePasswordResetDto]. */
class NativePasswordResetDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<NativePasswordResetDto>() {
    /**
     * Positions 0, 1 and 2 are the numbers that the when in fromJson switches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "email",
        "resetCode",
        "newPassword",
    )

    /**
     * One adapter serves all three properties.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "email")

    override fun toString(): String = "GeneratedJsonAdapter(NativePasswordResetDto)"

    override fun fromJson(reader: JsonReader): NativePasswordResetDto {
        reader.beginObject()

        var email: String? = null
        var resetCode: String? = null
        var newPassword: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and the value leaves the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> email = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("email", "email", reader)

                1 -> resetCode = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("resetCode", "resetCode", reader)

                2 -> newPassword = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("newPassword", "newPassword", reader)
            }
        }
        reader.endObject()

        // The checks run email, resetCode, newPassword, so for {"newPassword":"x"} the error names
        // email.
        if (email == null) {
            throw JsonErrors.missingProperty("email", "email", reader)
        }
        if (resetCode == null) {
            throw JsonErrors.missingProperty("resetCode", "resetCode", reader)
        }
        if (newPassword == null) {
            throw JsonErrors.missingProperty("newPassword", "newPassword", reader)
        }

        return NativePasswordResetDto(
            email = email,
            resetCode = resetCode,
            newPassword = newPassword,
        )
    }

    override fun toJson(writer: JsonOutput, value: NativePasswordResetDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in this order whatever the order they were read in.
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("resetCode")
        stringAdapter.toJson(writer, value.resetCode)
        writer.name("newPassword")
        stringAdapter.toJson(writer, value.newPassword)
        writer.endObject()
    }
}

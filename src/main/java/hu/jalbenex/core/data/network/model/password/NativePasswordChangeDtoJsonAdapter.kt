/*
 * Reads and writes NativePasswordChangeDto as a JSON object with two required strings, password
 * and newPassword. fromJson collects them in any order, skips unknown keys, and throws if either
 * is null or absent. toJson writes them back in the same fixed order, and both properties share
 * one String adapter.
 */
package hu.jalbenex.core.data.network.model.password

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter as JsonOutput

import com.squareup.moshi.internal.Util as JsonErrors

/** Moshi [JsonAdapter] implementation for [NativePasswordChangeDto]. */
class NativePasswordChangeDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<NativePasswordChangeDto>() {
    /**
     * Index 0 maps to password and 1 to newPassword in the when branches below, so the two lists
     * must stay aligned.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "password",
        "newPassword",
    )

    /**
     * This adapter is used for both properties; the name given is only the first of them.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "password")

    override fun toString(): String = "GeneratedJsonAdapter(NativePasswordChangeDto)"

    override fun fromJson(reader: JsonReader): NativePasswordChangeDto {
        reader.beginObject()

        var password: String? = null
        var newPassword: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A null value throws here before later keys are read. So
                // {"password":null,"newPassword":"x"} fails on password even though newPassword is
                // fine.
                0 -> password = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("password", "password", reader)

                1 -> newPassword = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("newPassword", "newPassword", reader)
            }
        }
        reader.endObject()

        if (password == null) {
            throw JsonErrors.missingProperty("password", "password", reader)
        }
        // With {"password":"x"} alone, the loop ends normally and this second check fails, naming
        // newPassword.
        if (newPassword == null) {
            throw JsonErrors.missingProperty("newPassword", "newPassword", reader)
        }

        return NativePasswordChangeDto(
            password = password,
            newPassword = newPassword,
        )
    }

    override fun toJson(writer: JsonOutput, value: NativePasswordChangeDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.name("newPassword")
        stringAdapter.toJson(writer, value.newPassword)
        writer.endObject()
    }
}

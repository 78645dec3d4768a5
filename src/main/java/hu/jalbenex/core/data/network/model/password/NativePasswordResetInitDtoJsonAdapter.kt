/*
 * Reads and writes NativePasswordResetInitDto as a JSON object of two required strings, language
 * and email. fromJson accepts them in either order, ignores other keys, and throws if either is
 * null or missing. toJson emits language and then email.
 */
package hu.jalbenex.core.data.network.model.password

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter as JsonOutput

import com.squareup.moshi.internal.Util as JsonErrors

/** Moshi [JsonAdapter] implementation for [NativePasswordResetInitDto]. */
class NativePasswordResetInitDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<NativePasswordResetInitDto>() {
    /**
     * Index 0 is language and 1 is email in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "language",
        "email",
    )

    /**
     * Language and email share this adapter; no other adapter is needed, since both are non-null
     * strings.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "language")

    override fun toString(): String = "GeneratedJsonAdapter(NativePasswordResetInitDto)"

    override fun fromJson(reader: JsonReader): NativePasswordResetInitDto {
        reader.beginObject()

        var language: String? = null
        var email: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null throws here during the loop, and a later duplicate language key
                // overwrites an earlier value.
                0 -> language = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("language", "language", reader)

                1 -> email = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("email", "email", reader)
            }
        }
        reader.endObject()

        // These checks are reached only when the loop finished without a null, so they catch keys
        // that never appeared; for {"email":"x"} the error names language.
        if (language == null) {
            throw JsonErrors.missingProperty("language", "language", reader)
        }
        if (email == null) {
            throw JsonErrors.missingProperty("email", "email", reader)
        }

        return NativePasswordResetInitDto(
            language = language,
            email = email,
        )
    }

    override fun toJson(writer: JsonOutput, value: NativePasswordResetInitDto?) {
        // A null DTO is refused instead of being written as a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("language")
        stringAdapter.toJson(writer, value.language)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.endObject()
    }
}

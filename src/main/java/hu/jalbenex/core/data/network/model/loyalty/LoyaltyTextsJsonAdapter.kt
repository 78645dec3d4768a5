/*
 * Converts LoyaltyTexts to and from a JSON object with Moshi's streaming reader and writer. Two
 * delegate adapters handle each field's value: one for nullable TextResources and one for non-null
 * ones. A fixed options list maps JSON keys to indices for reading. Writing emits all six keys in
 * a fixed order. Reading accepts keys in any order, skips unknown ones, and fails if either
 * welcome message is null or absent.
 */
package hu.jalbenex.core.data.network.model.loyalty

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoyaltyTextsJsonAdapter(
    moshi: Moshi
): JsonAdapter<LoyaltyTexts>() {

    /**
     * Used for all four optional fields, not only the one named in this lookup.
     */
    private val nullableTextResourcesAdapter: JsonAdapter<TextResources?> = moshi.adapter(TextResources::class.java, emptySet(), "contextualQuestion")

    /**
     * Used for both welcome messages; fromJson still null-checks its results because those fields
     * are non-null.
     */
    private val textResourcesAdapter: JsonAdapter<TextResources> = moshi.adapter(TextResources::class.java, emptySet(), "contextualWelcomeMessage1")

    /**
     * Each name's position is the selectName result matched in fromJson, so reordering this list
     * changes which branch handles a key; for example, "expiryInfo" is index 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contextualQuestion", "contextualWelcomeMessage1", "contextualWelcomeMessage2", "expiryInfo", "expiryMessage", "progressBalance")


    override fun toJson(writer: JsonWriter, value: LoyaltyTexts?) {
        if (value == null) {
            // A null top-level value is rejected instead of being written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contextualQuestion")
        // The key is written even when the optional value is null, so the delegate decides how
        // null is emitted.
        nullableTextResourcesAdapter.toJson(writer, value.contextualQuestion)
        writer.name("contextualWelcomeMessage1")
        textResourcesAdapter.toJson(writer, value.contextualWelcomeMessage1)
        writer.name("contextualWelcomeMessage2")
        textResourcesAdapter.toJson(writer, value.contextualWelcomeMessage2)
        writer.name("expiryInfo")
        nullableTextResourcesAdapter.toJson(writer, value.expiryInfo)
        writer.name("expiryMessage")
        nullableTextResourcesAdapter.toJson(writer, value.expiryMessage)
        writer.name("progressBalance")
        nullableTextResourcesAdapter.toJson(writer, value.progressBalance)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): LoyaltyTexts? {
        reader.beginObject()
        // All six start null, so after the loop fromJson can tell which required keys never
        // appeared.
        var contextualQuestion:TextResources? = null
        var contextualWelcomeMessage1:TextResources? = null
        var contextualWelcomeMessage2:TextResources? = null
        var expiryInfo:TextResources? = null
        var expiryMessage:TextResources? = null
        var progressBalance:TextResources? = null
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one, so the last occurrence
            // wins.
            when (reader.selectName(options)) {
                0 -> {
                    contextualQuestion = nullableTextResourcesAdapter.fromJson(reader)
                }
                1 -> {
                    contextualWelcomeMessage1 = textResourcesAdapter.fromJson(reader)
                    // A key that is present but holds null fails here with unexpectedNull, which
                    // is a different error from the missing-key check below.
                    if (contextualWelcomeMessage1 == null) {
                        throw Util.unexpectedNull("contextualWelcomeMessage1", "contextualWelcomeMessage1", reader)
                    }
                }
                2 -> {
                    contextualWelcomeMessage2 = textResourcesAdapter.fromJson(reader)
                    if (contextualWelcomeMessage2 == null) {
                        throw Util.unexpectedNull("contextualWelcomeMessage2", "contextualWelcomeMessage2", reader)
                    }
                }
                3 -> {
                    expiryInfo = nullableTextResourcesAdapter.fromJson(reader)
                }
                4 -> {
                    expiryMessage = nullableTextResourcesAdapter.fromJson(reader)
                }
                5 -> {
                    progressBalance = nullableTextResourcesAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown keys give -1, and both the name and the value must be skipped so the
                    // reader stays positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only when the key never appeared in the object.
        if (contextualWelcomeMessage1 == null) {
            throw Util.missingProperty("contextualWelcomeMessage1", "contextualWelcomeMessage1", reader)
        }
        if (contextualWelcomeMessage2 == null) {
            throw Util.missingProperty("contextualWelcomeMessage2", "contextualWelcomeMessage2", reader)
        }
        return LoyaltyTexts(
            contextualQuestion = contextualQuestion,
            contextualWelcomeMessage1 = contextualWelcomeMessage1,
            contextualWelcomeMessage2 = contextualWelcomeMessage2,
            expiryInfo = expiryInfo,
            expiryMessage = expiryMessage,
            progressBalance = progressBalance
        )
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(LoyaltyTexts)"
    }
}

/*
 * Reads and writes SubscriptionResponse as a JSON object whose key subscriptions holds a required
 * array of SubscriptionItem from the domain model. fromJson ignores unknown keys, rejects the
 * array if it is null or missing, and otherwise builds the response. toJson writes the list back
 * under the same key.
 */
package hu.jalbenex.core.data.network.model.loyalty.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import hu.jalbenex.core.domain.model.subscription.SubscriptionItem

import com.squareup.moshi.JsonWriter as JsonOutput
import com.squareup.moshi.Types as JsonTypes
import com.squareup.moshi.internal.Util as JsonErrors

/** Moshi [JsonAdapter] implementation for [SubscriptionResponse]. */
class SubscriptionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("subscriptions")

    /**
     * The declared type is non-null, yet fromJson can still return null for a JSON null, which is
     * why the read below is followed by an elvis throw.
     */
    private val listOfSubscriptionItemAdapter: JsonAdapter<List<SubscriptionItem>> = moshi.adapter(
        JsonTypes.newParameterizedType(
            List::class.java,
            SubscriptionItem::class.java,
        ),
        emptySet(),
        "subscriptions",
    )

    override fun toString(): String = "GeneratedJsonAdapter(SubscriptionResponse)"

    override fun fromJson(reader: JsonReader): SubscriptionResponse {
        reader.beginObject()

        var subscriptions: List<SubscriptionItem>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An empty array is accepted and gives an empty list; only null or an absent key
                // is an error. For example, {"subscriptions":[]} parses, while
                // {"subscriptions":null} throws here.
                0 -> subscriptions = listOfSubscriptionItemAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("subscriptions", "subscriptions", reader)
            }
        }
        reader.endObject()

        if (subscriptions == null) {
            throw JsonErrors.missingProperty("subscriptions", "subscriptions", reader)
        }

        return SubscriptionResponse(
            subscriptions = subscriptions,
        )
    }

    override fun toJson(writer: JsonOutput, value: SubscriptionResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subscriptions")
        listOfSubscriptionItemAdapter.toJson(writer, value.subscriptions)
        writer.endObject()
    }
}

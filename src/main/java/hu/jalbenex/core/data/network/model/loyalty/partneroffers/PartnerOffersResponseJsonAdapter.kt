/*
 * Reads and writes PartnerOffersResponse, a JSON object whose only known key, partnerOffers, holds
 * an optional array of PartnerOfferResponse. Unlike the other adapters here, it has no required
 * property. fromJson returns a response with a null list when the key is absent or null, and
 * toJson writes the key whatever the list holds.
 */
package hu.jalbenex.core.data.network.model.loyalty.partneroffers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter as JsonOutput
import com.squareup.moshi.Types as JsonTypes

/** Moshi [JsonAdapter] implementation for [PartnerOffersResponse]. */
class PartnerOffersResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PartnerOffersResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("partnerOffers")

    /**
     * The element adapter comes from a parameterized List type, so each array item goes to
     * whatever adapter Moshi finds for PartnerOfferResponse.
     */
    private val nullableListOfPartnerOfferResponseAdapter: JsonAdapter<List<PartnerOfferResponse>?> =
        moshi.adapter(
            JsonTypes.newParameterizedType(
                List::class.java,
                PartnerOfferResponse::class.java,
            ),
            emptySet(),
            "partnerOffers",
        )

    override fun toString(): String = "GeneratedJsonAdapter(PartnerOffersResponse)"

    override fun fromJson(reader: JsonReader): PartnerOffersResponse {
        reader.beginObject()

        var partnerOffers: List<PartnerOfferResponse>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // There is no null check, so {"partnerOffers":null} and {} both give partnerOffers
                // = null, while [] gives an empty list.
                0 -> partnerOffers = nullableListOfPartnerOfferResponseAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return PartnerOffersResponse(
            partnerOffers = partnerOffers,
        )
    }

    override fun toJson(writer: JsonOutput, value: PartnerOffersResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("partnerOffers")
        nullableListOfPartnerOfferResponseAdapter.toJson(writer, value.partnerOffers)
        writer.endObject()
    }
}

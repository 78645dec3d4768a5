/*
 * Reads and writes PartnerOffersPromoCodeResponse as a JSON object that holds one required string,
 * promoCode. fromJson skips every other key, throws if promoCode is null or absent, and otherwise
 * builds the response. toJson writes the single key back.
 */
package hu.jalbenex.core.data.network.model.loyalty.partneroffers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter as JsonOutput

import com.squareup.moshi.internal.Util as JsonErrors

/** Moshi [JsonAdapter] implementation for [PartnerOffersPromoCodeResponse]. */
class PartnerOffersPromoCodeResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PartnerOffersPromoCodeResponse>() {
    /**
     * Index 0 here is the branch that the when in fromJson matches for promoCode.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "promoCode",
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "promoCode")

    override fun toString(): String = "GeneratedJsonAdapter(PartnerOffersPromoCodeResponse)"

    override fun fromJson(reader: JsonReader): PartnerOffersPromoCodeResponse {
        reader.beginObject()

        var promoCode: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null fails here at once through unexpectedNull. If the key never
                // appears, the missingProperty check after endObject fails instead.
                0 -> promoCode = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("promoCode", "promoCode", reader)
            }
        }
        reader.endObject()

        if (promoCode == null) {
            throw JsonErrors.missingProperty("promoCode", "promoCode", reader)
        }

        return PartnerOffersPromoCodeResponse(
            promoCode = promoCode,
        )
    }

    override fun toJson(writer: JsonOutput, value: PartnerOffersPromoCodeResponse?) {
        // A null response is refused rather than written as a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("promoCode")
        stringAdapter.toJson(writer, value.promoCode)
        writer.endObject()
    }
}

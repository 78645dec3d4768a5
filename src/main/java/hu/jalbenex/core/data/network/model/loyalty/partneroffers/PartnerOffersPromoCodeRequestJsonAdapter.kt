/*
 * Converts PartnerOffersPromoCodeRequest to and from a JSON object with seven keys. fromJson reads
 * the keys in any order into local variables by matching each name against options, then checks
 * that the three non-null properties were seen before it builds the object. toJson writes all
 * seven keys back in a fixed order. The field adapters are looked up once from Moshi in the
 * constructor and used in both directions, so one adapter can serve several properties of the same
 * type.
 */
package hu.jalbenex.core.data.network.model.loyalty.partneroffers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import json.JsonOutput

import jsonutil.JsonErrors

/** Moshi [JsonAdapter] implementation for [PartnerOffersPromoCodeRequest]. */
class PartnerOffersPromoCodeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PartnerOffersPromoCodeRequest>() {
    /**
     * Each name's position here is the index that selectName returns and that the when branches in
     * fromJson match on. Reordering, inserting or removing a name without renumbering those
     * branches sends values to the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "loyaltyProgramMemberId",
        "memberPartnerOfferId",
        "partnerOfferId",
        "partnerOfferCode",
        "startDate",
        "endDate",
        "partnerOfferCodeType",
    )

    /**
     * Both non-null String properties share this adapter, loyaltyProgramMemberId and
     * partnerOfferId, and each use checks its result for null.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "loyaltyProgramMemberId")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "memberPartnerOfferId")
    /**
     * javaObjectType asks for the boxed Long, so a JSON null can come back as null; the primitive
     * long type would get an adapter that refuses null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "startDate")
    private val partnerOfferCodeTypeAdapter: JsonAdapter<PartnerOfferCodeType> =
        moshi.adapter(PartnerOfferCodeType::class.java, emptySet(), "partnerOfferCodeType")

    override fun toString(): String = "GeneratedJsonAdapter(PartnerOffersPromoCodeRequest)"

    override fun fromJson(reader: JsonReader): PartnerOffersPromoCodeRequest {
        reader.beginObject()

        var loyaltyProgramMemberId: String? = null
        var memberPartnerOfferId: String? = null
        var partnerOfferId: String? = null
        var partnerOfferCode: String? = null
        var startDate: Long? = null
        var endDate: Long? = null
        var partnerOfferCodeType: PartnerOfferCodeType? = null

        // Keys may come in any order, and a key that appears twice is read twice, so the later
        // value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A name not in options gives -1 and is skipped along with its value, so extra
                    // keys from the other side do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null for a required key throws at once, while the key is read. A key
                // that is missing altogether is caught only after endObject.
                0 -> loyaltyProgramMemberId = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull(
                        "loyaltyProgramMemberId",
                        "loyaltyProgramMemberId",
                        reader,
                    )

                // For nullable properties, an explicit null and an absent key both leave the
                // variable null, so the two cases cannot be told apart afterwards.
                1 -> memberPartnerOfferId = nullableStringAdapter.fromJson(reader)

                2 -> partnerOfferId = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("partnerOfferId", "partnerOfferId", reader)

                3 -> partnerOfferCode = nullableStringAdapter.fromJson(reader)

                4 -> startDate = nullableLongAdapter.fromJson(reader)
                5 -> endDate = nullableLongAdapter.fromJson(reader)

                6 -> partnerOfferCodeType = partnerOfferCodeTypeAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull(
                        "partnerOfferCodeType",
                        "partnerOfferCodeType",
                        reader,
                    )
            }
        }
        reader.endObject()

        // The checks run in this order, so if both loyaltyProgramMemberId and partnerOfferCodeType
        // are absent, the error names loyaltyProgramMemberId.
        if (loyaltyProgramMemberId == null) {
            throw JsonErrors.missingProperty(
                "loyaltyProgramMemberId",
                "loyaltyProgramMemberId",
                reader,
            )
        }
        if (partnerOfferId == null) {
            throw JsonErrors.missingProperty("partnerOfferId", "partnerOfferId", reader)
        }
        if (partnerOfferCodeType == null) {
            throw JsonErrors.missingProperty(
                "partnerOfferCodeType",
                "partnerOfferCodeType",
                reader,
            )
        }

        return PartnerOffersPromoCodeRequest(
            loyaltyProgramMemberId = loyaltyProgramMemberId,
            memberPartnerOfferId = memberPartnerOfferId,
            partnerOfferId = partnerOfferId,
            partnerOfferCode = partnerOfferCode,
            startDate = startDate,
            endDate = endDate,
            partnerOfferCodeType = partnerOfferCodeType,
        )
    }

    override fun toJson(writer: JsonOutput, value: PartnerOffersPromoCodeRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, including the four nullable ones; how a null value comes out is
        // left to the writer and the nullable adapters.
        writer.beginObject()
        writer.name("loyaltyProgramMemberId")
        stringAdapter.toJson(writer, value.loyaltyProgramMemberId)
        writer.name("memberPartnerOfferId")
        nullableStringAdapter.toJson(writer, value.memberPartnerOfferId)
        writer.name("partnerOfferId")
        stringAdapter.toJson(writer, value.partnerOfferId)
        writer.name("partnerOfferCode")
        nullableStringAdapter.toJson(writer, value.partnerOfferCode)
        writer.name("startDate")
        nullableLongAdapter.toJson(writer, value.startDate)
        writer.name("endDate")
        nullableLongAdapter.toJson(writer, value.endDate)
        writer.name("partnerOfferCodeType")
        partnerOfferCodeTypeAdapter.toJson(writer, value.partnerOfferCodeType)
        writer.endObject()
    }
}

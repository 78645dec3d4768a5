/*
 * Converts MilestoneItem to and from a JSON object with Moshi, handing each field to a per-type
 * adapter that is created once in the constructor. Reading stores each value in a nullable local
 * chosen by the options index. It builds the item only after the whole object is consumed, so
 * missing required fields are reported at the end. Writing emits all seven keys in one fixed
 * order.
 */
package hu.jalbenex.core.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MilestoneItemJsonAdapter(moshi: Moshi) : JsonAdapter<MilestoneItem>() {
    /**
     * The position of each name here is the selectName result matched in the when of fromJson, so
     * reordering this list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "name", "purchaseThreshold", "points", "completed", "redeemed", "couponId",
    )

    /**
     * Shared by id and name; the field name argument only labels errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "id",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "purchaseThreshold",
    )

    /**
     * javaObjectType requests the boxed Integer, so this adapter can return null for a JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "points",
    )

    /**
     * Shared by completed and redeemed.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "completed",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "couponId",
    )

    override fun fromJson(reader: JsonReader): MilestoneItem {
        // Every local starts as null, so an absent key can be told apart from a present one; a
        // repeated key overwrites the earlier value.
        var id: String? = null
        var name: String? = null
        var purchaseThreshold: Int? = null
        var points: Int? = null
        var completed: Boolean? = null
        var redeemed: Boolean? = null
        var couponId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field throws here, e.g. "id": null fails
                // even though the key is present.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id", reader,
                )
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name", "name", reader,
                )
                2 -> purchaseThreshold = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "purchaseThreshold", "purchaseThreshold", reader,
                )
                // points and couponId accept JSON null, and if their keys are absent they simply
                // stay null.
                3 -> points = nullableIntAdapter.fromJson(reader)
                4 -> completed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "completed", "completed", reader,
                )
                5 -> redeemed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "redeemed", "redeemed", reader,
                )
                6 -> couponId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked only after the object closes, e.g. {"id":"a"} fails with
        // name reported as the first missing property.
        return MilestoneItem(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            purchaseThreshold = purchaseThreshold ?: throw Util.missingProperty(
                "purchaseThreshold", "purchaseThreshold", reader,
            ),
            points = points,
            completed = completed ?: throw Util.missingProperty("completed", "completed", reader),
            redeemed = redeemed ?: throw Util.missingProperty("redeemed", "redeemed", reader),
            couponId = couponId,
        )
    }

    /**
     * A null item is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: MilestoneItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options list used for reading.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("purchaseThreshold")
        intAdapter.toJson(writer, value_.purchaseThreshold)
        writer.name("points")
        nullableIntAdapter.toJson(writer, value_.points)
        writer.name("completed")
        booleanAdapter.toJson(writer, value_.completed)
        writer.name("redeemed")
        booleanAdapter.toJson(writer, value_.redeemed)
        writer.name("couponId")
        nullableStringAdapter.toJson(writer, value_.couponId)
        writer.endObject()
    }

    /**
     * Returns GeneratedJsonAdapter(MilestoneItem); 35 is only the builder's initial capacity.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("MilestoneItem").append(')')
    }
}

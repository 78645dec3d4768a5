/*
 * Models the reply to using a code: an id and the batch it belongs to, with that batch's tags
 * nested inside. The outer class, Batch and Tag each carry their own JsonAdapter, so Gson hands
 * every level to a separate converter.
 */
package com.evvorix.neodaysdk.components.stack.response

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.evvorix.neodaysdk.components.stack.converters.UseUppcResponseBatchConverter
import com.evvorix.neodaysdk.components.stack.converters.UseUppcResponseConverter
import com.evvorix.neodaysdk.components.stack.converters.UseUppcResponseTagConverter

import java.util.ArrayList

@JsonAdapter(UseUppcResponseConverter::class)
class UseUppcResponse(
    val id: String,
    val batch: Batch
) {

    /**
     * The starting allocation, ending allocation and max redeemable count are optional and default
     * to null. The id and tags must always be given.
     */
    @JsonAdapter(UseUppcResponseBatchConverter::class)
    class Batch(
        var id: String,
        @SerializedName("starting_allocation") var startingAllocation: Int? = null,
        @SerializedName("ending_allocation") var endingAllocation: Int? = null,
        @SerializedName("max_redeemable") var maxRedeemable: Int? = null,
        var tags: ArrayList<Tag>
    )

    /**
     * In JSON, a tag's value is keyed tag_value, while its id keeps its plain name.
     */
    @JsonAdapter(UseUppcResponseTagConverter::class)
    class Tag(
        var id: String,
        @SerializedName("tag_value") var value: String
    )

}

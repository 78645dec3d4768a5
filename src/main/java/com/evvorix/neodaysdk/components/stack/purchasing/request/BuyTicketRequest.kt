/*
 * Holds one ticket purchase for Gson to write as a JSON body under the snake_case keys in its
 * annotations.
 */
package com.evvorix.neodaysdk.components.stack.purchasing.request

import com.google.gson.annotations.SerializedName

class BuyTicketRequest(
    stackId: String?,
    consumptionValue: Int,
    blockId: String?,
    consumedBy: String?
) {
    /**
     * The fields are private and have no getters, so only serialization reads them.
     */
    @SerializedName("consumption_value")
    private var consumptionValue: Int = consumptionValue

    @SerializedName("stack_id")
    private var stackId: String? = stackId

    @SerializedName("block_id")
    private var blockId: String? = blockId

    @SerializedName("consumed_by")
    private var consumedBy: String? = consumedBy
}

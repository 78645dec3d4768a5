/*
 * Builds the body for using a code, with an optional intention that names the stack and block it
 * targets.
 */
package com.evvorix.neodaysdk.components.stack.request

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class UseUppcRequest(val code: String, val intention: Intention? = null) {
    /**
     * Wraps campaignId and blockId in intention.stack, where they are written as stack_id and
     * block_id.
     */
    constructor(code: String, campaignId: String, blockId: String) : this(code, Intention(IntentionStack(campaignId, blockId)))

    @Keep
    data class Intention(val stack: IntentionStack)

    @Keep
    data class IntentionStack(
        @SerializedName("stack_id") val campaignId: String,
        @SerializedName("block_id") val blockId: String
    )
}

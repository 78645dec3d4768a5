/*
 * The states of a loyalty card, by the lower-case JSON strings that the SerializedName annotations
 * give.
 */
package com.evvorix.neodaysdk.components.customercard.model

import com.google.gson.annotations.SerializedName

enum class CardState {
    @SerializedName("active") ACTIVE,
    @SerializedName("inactive") INACTIVE,
    @SerializedName("blocked") BLOCKED,
    @SerializedName("expired") EXPIRED,
}

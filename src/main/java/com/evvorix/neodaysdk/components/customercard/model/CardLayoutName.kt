/*
 * The layouts a card representation can name, by the JSON strings "default" and "compact".
 */
package com.evvorix.neodaysdk.components.customercard.model

import com.google.gson.annotations.SerializedName

enum class CardLayoutName {
    @SerializedName("default") DEFAULT,
    @SerializedName("compact") COMPACT,
}

/*
 * The code types a card number can be shown as; the JSON string "qrcode" maps to QR_CODE.
 */
package com.evvorix.neodaysdk.components.customercard.model

import com.google.gson.annotations.SerializedName

enum class CardRepresentationType {
    @SerializedName("barcode") BARCODE,
    @SerializedName("qrcode") QR_CODE,
    @SerializedName("text") TEXT,
}

/*
 * Gson reads each lower-case JSON value into the matching constant through @SerializedName, and
 * writes the constant back as that same value.
 */
package com.evvorix.neodaysdk.components.upr.classes

import com.google.gson.annotations.SerializedName

/** Kinds of profile data fields. */
enum class UPRDataFieldType {
    @SerializedName("text") TEXT,
    @SerializedName("email") EMAIL,
    @SerializedName("phone") PHONE,
    @SerializedName("date") DATE,
    @SerializedName("boolean") BOOLEAN,
    @SerializedName("select") SELECT,
}

package com.evvorix.neodaysdk.components.stack.model

import com.google.gson.annotations.SerializedName

/** The period a participation limit counts over. */
enum class TimeUnit {
    @SerializedName("day") DAY,
    @SerializedName("week") WEEK,
    @SerializedName("month") MONTH,
    @SerializedName("campaign") CAMPAIGN,
}

package com.evvorix.neodaysdk.components.mglottery.model

import com.google.gson.annotations.SerializedName

/** Where the user stands in a lottery. */
enum class LotteryStatus {
    @SerializedName("open") OPEN,
    @SerializedName("entered") ENTERED,
    @SerializedName("drawn") DRAWN,
    @SerializedName("closed") CLOSED,
}

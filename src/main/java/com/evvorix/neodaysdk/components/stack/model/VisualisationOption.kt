package com.evvorix.neodaysdk.components.stack.model

import com.google.gson.annotations.SerializedName

/** How a reached participation limit is shown. */
enum class VisualisationOption {
    @SerializedName("message") MESSAGE,
    @SerializedName("countdown") COUNTDOWN,
}

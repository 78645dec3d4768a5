/*
 * One entry within a draw: entry, user and arrival time.
 */
package com.evvorix.neodaysdk.components.mglottery.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.evvorix.neodaysdk.components.mglottery.model.converter.LotteryDrawEntryConverter
import org.joda.time.DateTime

/**
 * Snake-case keys matter only if the named converter uses them; Gson skips reflection here.
 */
@JsonAdapter(LotteryDrawEntryConverter::class)
data class LotteryDrawEntry(
    @SerializedName("entry_id")
    val entryId: String,
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("received_at")
    val receivedAt: DateTime
)

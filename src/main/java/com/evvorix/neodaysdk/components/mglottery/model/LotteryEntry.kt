/*
 * One lottery entry: its id, lottery, user, submitted value and arrival time.
 */
package com.evvorix.neodaysdk.components.mglottery.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.evvorix.neodaysdk.components.mglottery.model.converter.LotteryEntryConverter
import org.joda.time.DateTime

/**
 * Only lotteryId carries a snake-case key; any mapping of the others is left to the named
 * converter.
 */
@JsonAdapter(LotteryEntryConverter::class)
data class LotteryEntry(val id: String,
                            @SerializedName("lottery_id")
                        val lotteryId: String,
                            val userId: String,
                            val value: String,
                            val receivedAt: DateTime)

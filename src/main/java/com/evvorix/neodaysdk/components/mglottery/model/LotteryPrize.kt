package com.evvorix.neodaysdk.components.mglottery.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.evvorix.neodaysdk.components.mglottery.model.converter.LotteryPrizeConverter

/**
 * Prize for the given Lottery.
 *
 * @param id Prize ID.
 * @param lotteryId Lottery ID.
 * @param prizeType Prize type.
 * @param prizeData Prize details, different for each type. Type contents has to be manually checked
 * and retrieved.
 */

@JsonAdapter(LotteryPrizeConverter::class)
data class LotteryPrize(
    val id: String,
    val lotteryId: String,
    @SerializedName("prize_type") val prizeType: String,
    @SerializedName("prize_data") val prizeData: LotteryPrizeData,
)

/*
 * Describes one lottery draw: who drew it, when, its entries, whether it is finalized, and an
 * optional prize or rejection.
 */
package com.evvorix.neodaysdk.components.mglottery.model

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.mglottery.model.converter.LotteryDrawConverter
import org.joda.time.DateTime
import java.util.ArrayList

/**
 * Gson delegates parsing to the named converter, not reflection.
 */
@JsonAdapter(LotteryDrawConverter::class)
data class LotteryDraw(
    val id: String,
    val byUserId: String,
    val lotteryId: String,
    val at: DateTime,
    val drawReason: String,
    val value: String,
    val entries: ArrayList<LotteryDrawEntry>,
    val finalized: Boolean,
    val prize: LotteryPrize?,
    val rejectedReason: String?,
    val rejectingUserId: String?
)

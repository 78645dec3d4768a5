/*
 * Wraps one lottery status so Gson builds it through LotteryStatusResponseConverter and Android
 * can pass it as a Parcelable.
 */
package com.evvorix.neodaysdk.components.mglottery.model

import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.mglottery.model.converter.LotteryStatusResponseConverter
import kotlinx.parcelize.Parcelize

@JsonAdapter(LotteryStatusResponseConverter::class)
@Parcelize
class LotteryStatusResponse(
    val status: LotteryStatus,
): Parcelable

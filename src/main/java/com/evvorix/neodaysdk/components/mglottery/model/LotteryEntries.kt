/*
 * Lottery entries together with a separately reported entry count.
 */
package com.evvorix.neodaysdk.components.mglottery.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.evvorix.neodaysdk.components.mglottery.model.converter.LotteryEntriesConverter
import java.util.ArrayList

/**
 * The count is its own field, so it may differ from entries.size.
 */
@JsonAdapter(LotteryEntriesConverter::class)
data class LotteryEntries (
    val entries: ArrayList<LotteryEntry>,
    @SerializedName("entries_count")
    val entriesCount: Int
)

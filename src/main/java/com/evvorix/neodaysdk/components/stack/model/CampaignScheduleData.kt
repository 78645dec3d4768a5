/*
 * Holds a schedule entry's id and its date range, both decoded by Gson through the named
 * converters and parcelable between Android components. Either end of the range may be null.
 */
package com.evvorix.neodaysdk.components.stack.model

import android.os.Parcelable

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.stack.converters.CampaignScheduleDataConverter
import com.evvorix.neodaysdk.components.stack.converters.CampaignScheduleDataRangeConverter

import kotlinx.parcelize.Parcelize

import org.joda.time.DateTime

@Parcelize
@JsonAdapter(CampaignScheduleDataConverter::class)
data class CampaignScheduleData(
    val id: String,
    val dateRange: Range
): Parcelable {

    @Parcelize
    @JsonAdapter(CampaignScheduleDataRangeConverter::class)
    data class Range(
        val startDate: DateTime?,
        val endDate: DateTime?
    ) : Parcelable
}

package hu.jalbenex.core.domain.model

import android.os.Parcelable
import hu.jalbenex.core.util.Listable
import kotlinx.parcelize.Parcelize

/** A station's opening hours on weekdays, Saturdays and Sundays, as its info tab shows them. */
@Parcelize
data class StationInfoWorkingTime(val weekDayText: String, val saturdayText: String, val sundayText: String) :
    Parcelable, Listable

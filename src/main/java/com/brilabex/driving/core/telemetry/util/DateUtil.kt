/*
 * Caches the start and end of the current local calendar day as epoch milliseconds. Each public
 * call first refreshes those bounds once the clock reaches the cached end, so the cache rolls
 * forward past midnight without a timer.
 */
package com.brilabex.driving.core.telemetry.util

import java.util.Calendar
import java.util.Date

internal object DateUtil {
    private var todayStart: Long = 0
    private var todayEnd: Long = 0
    private lateinit var today: Date

    init {
        adjustTodayStartEnd()
    }

    private fun adjustTodayStartEnd() {
        // The zero check covers first use, and the second condition triggers a recompute once the
        // current time reaches the next midnight.
        if (todayStart == 0L || Date().time >= todayEnd) {
            val calendar = Calendar.getInstance()

            val year = calendar[Calendar.YEAR]
            val month = calendar[Calendar.MONTH]
            val day = calendar[Calendar.DAY_OF_MONTH]

            // Clearing also resets the hour, minute, second and millisecond fields, so setting
            // only the date yields midnight at the start of the day.
            calendar.clear()

            calendar[year, month] = day
            todayStart = calendar.time.time
            calendar.add(Calendar.DATE, 1)
            todayEnd = calendar.time.time

            today = Date(todayStart)
        }
    }

    /**
     * Say if the date is inside today.
     */
    fun isToday(date: Date): Boolean {
        adjustTodayStartEnd()
        // The range is half-open, so an instant exactly at the next midnight counts as tomorrow.
        return date.time in todayStart until todayEnd
    }

    fun today(): Date {
        adjustTodayStartEnd()
        return today
    }
}

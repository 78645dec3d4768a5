package hu.jalbenex.core.extensions

import java.util.Calendar

/** Moves the calendar to the last moment of its day (23:59:59.999), the latest instant a date limit of that day allows. */
fun Calendar.setMaxDate() {
    set(Calendar.HOUR_OF_DAY, 23)
    set(Calendar.MINUTE, 59)
    set(Calendar.SECOND, 59)
    set(Calendar.MILLISECOND, 999)
}

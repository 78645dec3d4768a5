/*
 * Five log severities, each tied to an integer from 0 for Critical up to 4 for Debug, with
 * conversions both ways.
 */
package com.brilabex.driving

enum class LogSeverity(private val value: Int) {
    Critical(0),
    Error(1),
    Warning(2),
    Info(3),
    Debug(4);

    fun getValue(): Int {
        return value
    }

    /**
     * Gives the same number as getValue; for every entry, fromInt(toInt()) returns that same
     * entry, e.g. Info gives 3 and 3 gives Info.
     */
    fun toInt(): Int = when (this) {
        Critical -> Critical.value
        Error -> Error.value
        Warning -> Warning.value
        Info -> Info.value
        Debug -> Debug.value
    }

    /**
     * Each text equals the entry's declared name.
     */
    override fun toString(): String {
        return when (this) {
            Critical -> "Critical"
            Error -> "Error"
            Warning -> "Warning"
            Info -> "Info"
            Debug -> "Debug"
        }
    }

    companion object {
        fun fromInt(value: Int): LogSeverity {
            return when (value) {
                Critical.value -> Critical
                Error.value -> Error
                Warning.value -> Warning
                Info.value -> Info
                Debug.value -> Debug
                // unknown values fall back to Error
                else -> Error
            }
        }
    }
}

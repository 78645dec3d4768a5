package com.brilabex.driving.mobile_services

/**
 * Motion activity probability information about the detected state.
 */
data class MotionActivityResult(
    val timeInSec: Double,
    val vehicle: Int,
    val bicycle: Int,
    val onFoot: Int,
    val running: Int,
    val still: Int,
    val tilting: Int,
    val walking: Int,
    val unknown: Int,
)

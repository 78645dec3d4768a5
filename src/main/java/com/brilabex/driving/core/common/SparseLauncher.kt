package com.brilabex.driving.core.common

import java.util.concurrent.TimeUnit

/**
 * Launches given lambda in specified minimal intervals when launch() method is called.
 */
class SparseLauncher(period: Long, unit: TimeUnit) {

    private val periodMillis = unit.toMillis(period)

    private var lastLaunch = -1L

    fun launch(lambda: () -> Any) {
        val now = System.currentTimeMillis()
        // The first call always runs. Later calls run only when strictly more than the period has
        // passed. For example, with a 1000 ms period, calls at 0 and 1000 run only once.
        if (lastLaunch < 0 || (now - lastLaunch) > periodMillis) {
            lambda.invoke()
            lastLaunch = now
        }
    }
}

/*
 * Sealed flag whose only states are the singletons Disabled and Enabled.
 */
package com.brilabex.driving.trips

sealed class LocalTripsPolicy {

    object Disabled : LocalTripsPolicy()
    object Enabled : LocalTripsPolicy()
}

/*
 * Holds one trip's header together with its event and segment lists.
 */
package com.brilabex.driving.trips

import com.brilabex.driving.data.TripEvent

data class TripDetails(val header: TripHeader, val events: List<TripEvent>, val segments: List<TripSegment>)

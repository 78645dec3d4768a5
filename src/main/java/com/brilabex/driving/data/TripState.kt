package com.brilabex.driving.data

/**
 * State of trip detection.
 * @property NotStarted no trip has been started
 * @property PossiblyStarted a trip may have started but is not confirmed yet
 * @property Started a trip has been confirmed and started
 */
enum class TripState {
    /**
     * Declaration order sets each constant's ordinal; reordering changes those values.
     */
    NotStarted,
    PossiblyStarted,
    Started
}

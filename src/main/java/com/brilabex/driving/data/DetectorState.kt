package com.brilabex.driving.data

/**
 * Three detector states; nothing here enforces transitions between them.
 */
internal enum class DetectorState {
    Disoriented,
    HasGravity,
    Oriented
}

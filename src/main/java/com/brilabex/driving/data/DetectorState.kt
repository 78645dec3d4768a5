/*
 * Three detector states, declared in the order Disoriented, HasGravity, Oriented; the enum holds
 * no logic.
 */
package com.brilabex.driving.data

enum class DetectorState {
    Disoriented,
    HasGravity,
    Oriented
}

/*
 * Vehicle categories whose ordinals are stored as ints; fromInt turns such an int back into an
 * entry.
 */
package com.brilabex.driving

enum class VehicleType {
    NotSet,
    Car,
    Truck,
    Van,
    Camper,
    RV_Bus,
    Motorcycle;

    companion object {
        /**
         * Example: 2 gives Truck, while -1 or 7 fall outside 0..6 and give NotSet.
         */
        internal fun fromInt(value: Int): VehicleType = if ((0 <= value) && (value < values().size)) {
            values()[value]
        } else {
            NotSet
        }
    }
}

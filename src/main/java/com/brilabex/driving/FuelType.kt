package com.brilabex.driving

/**
 * Enumeration of fuel types used by the vehicle profile.
 */
enum class FuelType {
    NotSet,
    Diesel,
    Unleaded,
    SuperUnleaded,
    LPG,
    CNG,
    BioEthanol,
    Electric,
    Hydrogen;

    companion object {
        /**
         * Maps by declaration order, so reordering constants changes how stored numbers decode.
         * Negative or too-large values give NotSet.
         */
        internal fun fromInt(value: Int): FuelType {
            return when (value) {
                in 0 until values().size -> FuelType.values()[value]
                else -> FuelType.NotSet
            }
        }
    }
}

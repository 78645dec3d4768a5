package hu.jalbenex.core.data.network.model.miletor

/** Which screen asks for stations; sent with the stations request. */
enum class StationRequestOrigin {
    STATION_FINDER,
}

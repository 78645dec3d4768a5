package hu.jalbenex.core.domain.model.stationfinderfilter

/** The station finder's chosen filters: the ids of the services and fuels a station must offer. */
data class StationFilters(
    val services: List<String> = emptyList(),
    val fuels: List<String> = emptyList(),
) {
    /** The ids the stations call sends as its filters. */
    val ids: List<String> get() = services + fuels
}

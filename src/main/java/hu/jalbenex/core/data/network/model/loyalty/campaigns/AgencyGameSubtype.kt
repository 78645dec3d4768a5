package hu.jalbenex.core.data.network.model.loyalty.campaigns

/** The agency that runs an agency game; EVVORIX games open in the NeoDay screen. */
enum class AgencyGameSubtype {
    EVVORIX,
}

package hu.jalbenex.core.domain.delegate.miletor

/** What a station filter option is: a service of the station or a fuel it sells. */
enum class OptionType { SERVICE, FUEL }

package hu.jalbenex.core.domain.delegate.miletor

/** The filter listeners' name for what a filter option is (a service or a fuel): the [OptionType] of the options. */
typealias StationFilterType = OptionType

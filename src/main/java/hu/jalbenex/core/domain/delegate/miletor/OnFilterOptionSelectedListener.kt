/*
 * Callback reporting the StationFilterType the user has chosen.
 */
package hu.jalbenex.core.domain.delegate.miletor

interface OnFilterOptionSelectedListener {
    fun onSelectStationFilterOption(option: StationFilterType)
}

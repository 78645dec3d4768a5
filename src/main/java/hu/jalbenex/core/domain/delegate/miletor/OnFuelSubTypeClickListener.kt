/*
 * Callback for a fuel type click, with optional id and filter type.
 */
package hu.jalbenex.core.domain.delegate.miletor

import hu.jalbenex.core.domain.model.stationfinderfilter.FuelType

interface OnFuelSubTypeClickListener {
    fun onFuelTypeClick(fuelTypeId: String? , filterType: StationFilterType, fuelType: FuelType)
}

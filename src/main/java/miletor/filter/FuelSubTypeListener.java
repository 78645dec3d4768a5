package miletor.filter;

import hu.jalbenex.core.domain.model.stationfinderfilter.FuelSubType;

/** Receives a fuel sub-type of the station finder's filter with its check box's new state. */
public interface FuelSubTypeListener {
    void onSubTypeChecked(FuelSubType subType, boolean checked);
}

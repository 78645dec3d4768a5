package miletor.filter;

import hu.jalbenex.core.domain.model.stationfinderfilter.MileTorFilterOption;

/** Receives a filter option of the station finder's filter with its check box state. */
public interface MileTorOptionListener {
    void onOptionClicked(MileTorFilterOption option, boolean checked);
}

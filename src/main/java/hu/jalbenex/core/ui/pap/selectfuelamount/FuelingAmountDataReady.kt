package hu.jalbenex.core.ui.pap.selectfuelamount

import hu.jalbenex.core.domain.model.pap.selectfuelamount.FuelingAmountData

/**
 * Holds the loaded fuelling amounts. Because equals always returns false, re-emitting the same
 * data still counts as a new state.
 */
class FuelingAmountDataReady(val fuelingAmountData: FuelingAmountData) : SelectFuelAmountViewState() {
    override fun equals(other: Any?): Boolean {
        // Never equal to any other state, so every instance is handled as a new state
        return false
    }

    override fun toString(): String = "FuelingAmountDataReady(fuelingAmountData=$fuelingAmountData)"
}

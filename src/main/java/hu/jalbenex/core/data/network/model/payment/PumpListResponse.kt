package hu.jalbenex.core.data.network.model.payment

import hu.jalbenex.core.domain.model.pap.pumpselection.Pump
import hu.jalbenex.core.domain.model.pap.pumpselection.PumpStation

/** A pump station with its pumps (or the one pump asked for). */
data class PumpListResponse(
    val pumpStation: PumpStation,
    val fuelPumps: List<Pump>
)

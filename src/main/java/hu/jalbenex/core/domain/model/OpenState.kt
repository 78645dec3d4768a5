package hu.jalbenex.core.domain.model

import hu.jalbenex.core.data.network.model.miletor.OpeningStatus

/** Whether a station is open now, as its details show it. */
enum class OpenState {
    OPEN, CLOSED, TEMPORARILY_CLOSED, UNKNOWN;

    companion object {
        fun of(status: OpeningStatus?): OpenState = when (status) {
            OpeningStatus.open -> OPEN
            OpeningStatus.closed -> CLOSED
            OpeningStatus.temporarilyClosed -> TEMPORARILY_CLOSED
            null -> UNKNOWN
        }
    }
}

package hu.jalbenex.core.domain.model

import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.miletor.OpeningStatus

/**
 * Whether a station is open now, as its details show it. A pin of a station that is not open is a bubble in the
 * theme's colours [bgColorAttr]/[textColorAttr], saying [bubbleTextRes] when it has one (MapPinFactory).
 */
enum class OpenState(@AttrRes val bgColorAttr: Int, @AttrRes val textColorAttr: Int, @StringRes val bubbleTextRes: Int?) {
    OPEN(R.attr.colorPrimary, R.attr.colorOnPrimary, null),
    CLOSED(R.attr.colorError, R.attr.colorOnError, R.string.map_pin_closed),
    TEMPORARILY_CLOSED(R.attr.colorSecondary, R.attr.colorOnSecondary, R.string.map_pin_temporarily_closed),
    UNKNOWN(R.attr.colorSurface, R.attr.colorOnSurface, null);

    companion object {
        fun of(status: OpeningStatus?): OpenState = when (status) {
            OpeningStatus.open -> OPEN
            OpeningStatus.closed -> CLOSED
            OpeningStatus.temporarilyClosed -> TEMPORARILY_CLOSED
            null -> UNKNOWN
        }
    }
}

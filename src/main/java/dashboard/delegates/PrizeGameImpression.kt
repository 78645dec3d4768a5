package dashboard.delegates

import hu.jalbenex.core.util.analytics.StrictAnalyticEvent

/** Creates the event logged when a prize-winning game card has been fully in view. */
class PrizeGameImpression : () -> StrictAnalyticEvent {
    override fun invoke(): StrictAnalyticEvent = StrictAnalyticEvent("pwg_impression")
}

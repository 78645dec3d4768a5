package app.dashboard.items

import android.widget.TextView

/**
 * Run once a card is laid out: the text under [titleView] gets the lines the title leaves of the card's
 * [MAX_LINES], at least one.
 */
class HeightSyncRunnable(
    private val titleView: TextView,
    private val descriptionView: TextView,
) : Runnable {
    override fun run() {
        descriptionView.maxLines = (MAX_LINES - titleView.lineCount).coerceAtLeast(1)
    }

    private companion object {
        const val MAX_LINES = 4
    }
}

/** The news card's name for the same runnable. */
typealias PaymentMethodRepository = HeightSyncRunnable

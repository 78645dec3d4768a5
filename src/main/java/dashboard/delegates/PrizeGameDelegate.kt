package dashboard.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as AdapterDelegate
import android.widget.ImageView
import android.widget.TextView
import android.view.View
import app.dashboard.actions.ItemClickHandler
import hu.jalbenex.core.util.analytics.AnalyticsManager

/**
 * Adapter delegate for a prize-winning game card.
 *
 * Looks up the prize-game dashboard views and binds a
 * PrizeWinningGameData item to the card's banner image, status views,
 * draw date, and middle line text. Dispatches card clicks via
 * [ItemClickHandler].
 *
 * @param width Optional width in pixels for the card container
 * @param callbacks Analytics callbacks for card view tracking
 * @param onClick Handler for card interaction events
 */
class PrizeGameDelegate(
    private val width: Int?,
    private val callbacks: AnalyticsManager,
    private val onClick: ItemClickHandler
) : (AdapterDelegate<*>) -> Unit {

    /**
     * Looks up the prize-game dashboard views and binds a [PrizeGameBinder].
     *
     * Resolves banner image, consented/unconsented status views, campaign name,
     * draw date, and middle line text views, then delegates rendering to
     * [PrizeGameBinder].
     *
     * @param delegate the adapter delegate to bind
     */
    override fun invoke(delegate: AdapterDelegate<*>) {
        // These ids must exist in the prize-game layout, since every view is handed on as
        // non-null.
        val cardContainer = delegate.findViewById<View>(R.id.container)
        val bannerImage = delegate.findViewById<ImageView>(R.id.game_header)
        val unconsented = delegate.findViewById<View>(R.id.unconsented_vector)
        val consented = delegate.findViewById<View>(R.id.consented_vector)
        val campaignName = delegate.findViewById<TextView>(R.id.game_title)
        val dateTv = delegate.findViewById<TextView>(R.id.date_placeholder)
        val middleLine = delegate.findViewById<TextView>(R.id.middle_line)

        // A null width is passed through unchanged, and the binder then leaves the container's
        // layout width alone.
        delegate.bind(
            PrizeGameBinder(
                width = width,
                container = cardContainer,
                holder = delegate,
                callbacks = callbacks,
                bannerView = bannerImage,
                unconsentedView = unconsented,
                consentedView = consented,
                campaignNameView = campaignName,
                dateView = dateTv,
                middleLineView = middleLine,
                onClick = onClick
            )
        )
    }

}

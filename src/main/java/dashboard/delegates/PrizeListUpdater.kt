/*
 * The bind callback for the prize carousel. It reads the games from the holder's
 * PrizeWinningGameDataList and derives a fixed item width only when there is more than one game.
 * It builds a fresh adapter around a PrizeGameDelegate with that width and attaches it to the
 * RecyclerView held in the shared controller.
 */
package dashboard.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as AdapterDelegate
import hu.jalbenex.core.util.analytics.AnalyticsManager
import android.util.DisplayMetrics
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.dashboard.PrizeWinningGameData
import hu.jalbenex.core.domain.model.dashboard.PrizeWinningGameDataList
import kotlin.math.roundToInt

class PrizeListUpdater(
    private val holder: AdapterDelegate<*>,
    private val analyticsManager: AnalyticsManager,
    private val onRootClick: (Any) -> Unit,
    private val state: ProgressTimerController,
) : (List<Any>) -> Unit {

    override fun invoke(payloads: List<Any>) {
        val prizeWinningGameDataList = holder.item as PrizeWinningGameDataList

        // With several games the item width is the screen width minus margins and padding
        val itemWidth: Int? =
            if (prizeWinningGameDataList.pwgList.size > 1) {
                val context = holder.context
                val defaultMargin = TypedValue
                    .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, context.resources.displayMetrics)
                    .roundToInt()
                val defaultPadding = TypedValue
                    .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28f, context.resources.displayMetrics)
                    .roundToInt()
                // Two margins plus one padding: at a density of 2.0, this is 32 * 2 + 56 = 120
                // pixels.
                val totalPadding = defaultMargin * 2 + defaultPadding

                val displayMetrics = DisplayMetrics()
                ContextCompat.getDisplayOrDefault(context).getMetrics(displayMetrics)

                val deviceWidth = displayMetrics.widthPixels
                // Example: a display 1080 pixels wide at a density of 2.0 gives 1080 - 120 = 960
                // pixels per item.
                deviceWidth - totalPadding
            } else
                null

        // itemWidth is null for a single game, so PrizeGameDelegate receives no fixed width.
        val itemDelegate = PrizeGameDelegate(itemWidth, analyticsManager, onRootClick)

        val adapter = ListDelegationAdapter<List<Any>>(
            adapterDelegate<PrizeWinningGameData, Any>(R.layout.dashboard_item_prize_game, PrizeGamePredicate, block = itemDelegate)
        )

        val newList = prizeWinningGameDataList.pwgList
        adapter.items = newList
        // Throws if PrizeListDelegateInitializer has not yet stored the list view in state.
        val recyclerView: RecyclerView = state.recyclerView!!
        recyclerView.adapter = adapter
    }
}

/*
 * Tints the credit challenge item's image view when the adapter binds it, and shrinks finished
 * credits to a small fixed size.
 */
package app.dashboard.items

import android.graphics.PorterDuff
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.ui.adapter.AdapterDelegate
import app.ui.common.dpToPx
import hu.jalbenex.core.domain.model.ChallengeItem
import kotlin.jvm.functions.Function1

class ChallengeCreditBinder(
    private val holder: AdapterDelegate
) : Function1<List<Any>, Unit> {
    override fun invoke(it: List<Any>) {

        (holder.itemView as ImageView).apply {
            // The primary color is used when the credit is finished or not pending, and the
            // contrast color only for an unfinished pending credit. SRC_IN keeps the image's shape
            // and fills it with that color.
            setColorFilter(
                if ((holder.item() as ChallengeItem.Credit).finished || !(holder.item() as ChallengeItem.Credit).pending)
                    ContextCompat.getColor(holder.context, R.color.fuel_station_screen_primary_color)
                else
                    ContextCompat.getColor(holder.context, R.color.fuel_station_screen_contrast_color)
                ,
                PorterDuff.Mode.SRC_IN
            )

            // Finished credits get an 8 dp cap on width and height, converted to pixels by dpToPx.
            if ((holder.item() as ChallengeItem.Credit).finished) {
                maxWidth = dpToPx(8)
                maxHeight = dpToPx(8)
            }
        }

    }

}

/*
 * Binds a fuel price row from the holder's FuelPriceItem, setting the icon, fuel name and price
 * text.
 */
package app.dashboard.items

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as BaseViewHolder
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import hu.jalbenex.core.domain.model.FuelPriceItem

class FuelPriceBinder(
    private val fuelNameView: TextView,
    private val holder: BaseViewHolder<FuelPriceItem>,
    private val priceView: TextView,
    private val fuelIconView: ImageView
) : (List<Any>) -> Unit {

    override fun invoke(p1: List<Any>) {
        val item = holder.item
        fuelIconView.setImageResource(item.fuelIcon)
        // setImageResource(0) clears the image, so a zero icon id hides the view instead of
        // leaving an empty gap.
        fuelIconView.isVisible = item.fuelIcon != 0
        fuelNameView.text = item.fuelName
        priceView.text = item.price
    }
}

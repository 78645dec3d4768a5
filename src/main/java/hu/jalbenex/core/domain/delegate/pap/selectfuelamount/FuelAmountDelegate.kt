package hu.jalbenex.core.domain.delegate.pap.selectfuelamount

import android.widget.TextView
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.pap.selectfuelamount.FuelingAmount
import hu.jalbenex.core.util.Listable

/** One offered amount (shown in whole units, with its decimals if it has any); a tap hands it to onItemClicked. */
fun fuelAmountDelegate(onItemClicked: (FuelingAmount) -> Unit) =
    adapterDelegate<FuelingAmount, Listable>(R.layout.row_selectable_item) {
        itemView.setOnClickListener { onItemClicked(item) }
        bind { (itemView as TextView).text = java.math.BigDecimal.valueOf(item.amount, 2).stripTrailingZeros().toPlainString() }
    }

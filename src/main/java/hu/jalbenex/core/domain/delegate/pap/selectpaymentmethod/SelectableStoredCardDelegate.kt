package hu.jalbenex.core.domain.delegate.pap.selectpaymentmethod

import android.widget.TextView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.pap.cynonor.StoredCard
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import hu.jalbenex.core.util.Listable

/**
 * A stored card the customer can pay with: the chosen one is marked; a tap chooses this one instead
 * of the others in the list.
 */
fun selectableStoredCardDelegate() =
    adapterDelegate<StoredCard, Listable>(R.layout.row_selectable_item) {
        itemView.setOnClickListener {
            @Suppress("UNCHECKED_CAST")
            val adapter = bindingAdapter as? ListDelegationAdapter<List<Listable>> ?: return@setOnClickListener
            adapter.items?.forEach { (it as? StoredCard)?.isSelected = it === item }
            adapter.notifyDataSetChanged()
        }
        bind {
            val text = context.getString(R.string.payment_details_card, item.brand.orEmpty(), item.lastFour.orEmpty())
            (itemView as TextView).text = if (item.isSelected) "✓ $text" else text
            itemView.isSelected = item.isSelected
        }
    }

package hu.jalbenex.core.domain.delegate.pap.selectbillingaddress

import android.widget.TextView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.BillingAddressData
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import hu.jalbenex.core.util.Listable

/**
 * A billing address the customer can choose: the chosen one is marked; a tap chooses this one
 * instead of the others in the list.
 */
fun selectableBillingAddressDelegate() =
    adapterDelegate<BillingAddressData, Listable>(R.layout.row_selectable_item) {
        itemView.setOnClickListener {
            @Suppress("UNCHECKED_CAST")
            val adapter = bindingAdapter as? ListDelegationAdapter<List<Listable>> ?: return@setOnClickListener
            adapter.items?.forEach { (it as? BillingAddressData)?.isSelected = it === item }
            adapter.notifyDataSetChanged()
        }
        bind {
            val text = listOfNotNull(item.fullName ?: item.legalEntityName, item.postalCode, item.city).joinToString(", ")
            (itemView as TextView).text = if (item.isSelected) "✓ $text" else text
            itemView.isSelected = item.isSelected
        }
    }

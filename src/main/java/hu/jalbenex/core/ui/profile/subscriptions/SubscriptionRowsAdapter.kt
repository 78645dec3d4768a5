package hu.jalbenex.core.ui.profile.subscriptions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem

/**
 * Rows of subscriptions (my subscriptions, the rewards subscriptions tab): the title, and the
 * member's subscription state or, for one not bought, its price. A tap hands the row's item on.
 */
class SubscriptionRowsAdapter(private val onClick: (SubscriptionItem) -> Unit) :
    RecyclerView.Adapter<SubscriptionRowsAdapter.Row>() {

    var items: List<SubscriptionItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class Row(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.subscriptionTitle)
        val status: TextView = view.findViewById(R.id.subscriptionStatus)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(LayoutInflater.from(parent.context).inflate(R.layout.list_item_subscription, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Row, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        holder.status.text = statusText(holder.itemView, item)
        holder.itemView.setOnClickListener { onClick(item) }
    }
}

/** The subscription's state line: active or cancelled with its end, else its price. */
fun statusText(view: View, item: SubscriptionItem): String {
    val instance = item.subscriptionInstance
    return when {
        instance == null -> view.context.getString(R.string.subscription_price, item.discountedPrice ?: item.price, item.currency)
        instance.isCancelled -> view.context.getString(R.string.subscription_status_cancelled, instance.validTo.orEmpty())
        else -> view.context.getString(R.string.subscription_status_active, instance.validTo.orEmpty())
    }
}

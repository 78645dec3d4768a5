package app.dashboard.items

import android.view.View
import app.dashboard.actions.SubscriptionAction
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem

/** A subscription card's tap: hands the card's subscription, read at click time, to the action. */
class SubscriptionActionCallback(
    private val action: SubscriptionAction,
    private val holder: AdapterDelegateViewHolder<SubscriptionItem>
) : View.OnClickListener {
    override fun onClick(view: View) {
        action(holder.item)
    }
}

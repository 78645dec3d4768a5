/*
 * On each bind, sets the row's click listener to a ClickActionAdapter that wraps the given
 * SimpleClickAction.
 */
package app.dashboard.items

import adapter.BaseViewHolder
import app.dashboard.actions.SimpleClickAction
import extensions.setOnClick
import onboarding.ClickActionAdapter

class ItemClickBinder(
    private val holder: BaseViewHolder<Any>,
    private val clickAction: SimpleClickAction
) : (List<Any>) -> Unit {
    override fun invoke(p1: List<Any>) {
        holder.itemView.setOnClick(ClickActionAdapter(clickAction, 1))
    }
}

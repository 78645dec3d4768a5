/*
 * Handles two click actions, chosen by kind. Kind 0 navigates with the subscription's id put in a
 * bundle under EXTRA_SUBSCRIPTION_ID. Any other kind forwards a coupon click to its view holder.
 */
package app.subscription.detail

import android.os.Bundle
import android.view.View
import app.dashboard.items.CouponViewHolder
import hu.jalbenex.core.controller.main.MainActivity
import hu.jalbenex.core.domain.model.CouponItem
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem
import hu.jalbenex.core.ui.subscription.subscriptionDetail.SubscriptionDetailFragment

class DetailClickListener(
    private val kind: Int,
    private val owner: Any,
    private val payload: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // requireActivity throws if the fragment is detached, and the activity must be a
                // MainActivity or the cast fails.
                val fragment = owner as SubscriptionDetailFragment
                val subscription = payload as SubscriptionItem
                (fragment.requireActivity() as MainActivity).navigate(bundle = Bundle().apply { putString("EXTRA_SUBSCRIPTION_ID", subscription.id) })
            }
            else -> {
                val holder = owner as CouponViewHolder
                val coupon = payload as CouponItem
                // The adapter position is read at click time. It can be RecyclerView.NO_POSITION
                // (-1) if the holder is no longer bound.
                holder.onCouponClick(coupon, holder.couponView, holder.viewHolder.bindingAdapterPosition)
            }
        }
    }
}

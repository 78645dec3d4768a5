/*
 * Shows the coupons tab in Compose: each render takes the rewards data out of a ready or
 * refreshing state, works out whether the empty state applies, and sets fresh Compose content on
 * the binding's ComposeView. CouponList draws the optional empty state and then one card per
 * coupon. It passes taps back to render's lambda, which hands the offer id to the parent fragment.
 * The root view is bound by bindCoupons and must be a ComposeView.
 */
package hu.jalbenex.core.ui.rewards.coupons

import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentRewardsCouponsBinding
import hu.jalbenex.core.domain.model.CouponItem
import hu.jalbenex.core.domain.model.ErrorView
import hu.jalbenex.core.ui.compose.extensions.getRemoteStringFor
import hu.jalbenex.core.ui.compose.extensions.getRemoteStringForArgs
import hu.jalbenex.core.ui.rewards.CouponItemClickListener
import hu.jalbenex.core.ui.rewards.RewardsReady
import hu.jalbenex.core.ui.rewards.RewardsViewState
import hu.jalbenex.core.ui.rewards.SwipeRefreshLoading
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The coupons tab: the member's coupons with their validity and whether they are active; a tap
 * opens the coupon (through the parent, a [CouponItemClickListener]).
 */
@AndroidEntryPoint
open class RewardsCouponsFragment :
    Hilt_RewardsCouponsFragment<FragmentRewardsCouponsBinding>(::bindCoupons) {

    override fun getLayoutRes(): Int = R.layout.fragment_rewards_coupons

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? = null

    override fun render(state: RewardsViewState) {
        // Only a ready or a swipe-refreshing state carries data. Any other state yields null,
        // which leaves the list empty and also hides the empty state, since loyaltyData is then
        // null too.
        val data = when (state) {
            is RewardsReady -> state.rewardsPagerData
            is SwipeRefreshLoading -> state.rewardsPagerData
            else -> null
        }
        val coupons = data?.loyaltyData?.coupons.orEmpty()
        // A member without coupons gets the coupons' empty state (ErrorView.NO_COUPONS).
        val empty = ErrorView.NO_COUPONS.takeIf { data?.loyaltyData != null && coupons.isEmpty() }
        // setContent replaces the whole composition on each render; while the view is destroyed
        // the binding is null and the render is dropped.
        binding?.contentCompose?.setContent {
            MaterialTheme {
                // A tap reaches the coupon only if the parent fragment implements
                // CouponItemClickListener; otherwise it does nothing.
                CouponList(coupons, empty) { (parentFragment as? CouponItemClickListener)?.onCouponClick(it.offerId) }
            }
        }
    }

    override fun scrollToTop() = Unit
}

@Composable
private fun CouponList(coupons: List<CouponItem>, empty: ErrorView?, onClick: (CouponItem) -> Unit) {
    LazyColumn(
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(11.dp),
    ) {
        // The empty state lies on the window's ground, so its text takes the theme's colour (light in the dark theme).
        empty?.let {
            item {
                Text(getRemoteStringFor(it.title), style = MaterialTheme.typography.titleMedium, color = colorResource(R.color.text_primary))
                Text(getRemoteStringFor(it.subTitle), color = colorResource(R.color.text_primary))
            }
        }
        // offerId is the lazy list's item key, so it must be unique among the coupons: LazyColumn
        // throws on duplicate keys.
        items(coupons, key = { it.offerId }) { coupon ->
            Card(modifier = Modifier.fillMaxWidth().clickable { onClick(coupon) }) {
                Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(5.dp)) {
                    Text(coupon.offerTitle, style = MaterialTheme.typography.titleMedium)
                    coupon.expiry?.let {
                        // Formats the expiry as day.month.year with Locale.ROOT, so the output
                        // doesn't vary with the device locale, and fills it into the validity
                        // string. A coupon without an expiry shows no validity line.
                        Text(getRemoteStringForArgs(SimpleDateFormat("dd.MM.yyyy", Locale.ROOT).format(it), id = R.string.coupon_valid_until))
                    }
                    if (coupon.isActivated()) {
                        Text(getRemoteStringFor(R.string.coupon_status_active))
                    }
                }
            }
        }
    }
}

/**
 * Casts the layout's root to ComposeView, which throws ClassCastException for any other root, and
 * passes the same view as both of the binding's arguments.
 */
private fun bindCoupons(view: View) = FragmentRewardsCouponsBinding(view as ComposeView, view)

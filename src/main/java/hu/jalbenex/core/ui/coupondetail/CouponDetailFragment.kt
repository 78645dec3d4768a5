package hu.jalbenex.core.ui.coupondetail

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.CouponItem
import hu.jalbenex.core.ui.compose.component.offerdetail.MultipleUsage
import hu.jalbenex.core.ui.compose.component.offerdetail.RestoreStickersLink
import hu.jalbenex.core.ui.compose.component.offerdetail.StationLink
import hu.jalbenex.core.ui.compose.component.offerdetail.Title
import hu.jalbenex.core.ui.compose.extensions.getRemoteStringFor
import hu.jalbenex.core.ui.compose.extensions.getRemoteStringForArgs
import hu.jalbenex.core.ui.miletor.MileTorFragment
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A coupon opened from the rewards tab (or from the loyalty card): its text, validity and
 * conditions, and the button that activates it for use at the till.
 * Arguments: rewardId (the coupon's offer id), tierReward.
 */
class CouponDetailFragment : Fragment() {

    // The view model comes from the activity's (Hilt's) factory.
    private val viewModel: CouponDetailViewModel by viewModels(
        factoryProducer = { requireActivity().defaultViewModelProviderFactory },
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Its Compose pieces are in light colours only: a white ground keeps them readable in the dark theme.
            setBackgroundColor(Color.WHITE)
            setContent {
                MaterialTheme {
                    CouponDetail(viewModel.coupon, viewModel.failed, viewModel.activating, viewModel::activate, ::openRestoreStickers, ::openStations)
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireArguments().getString("rewardId")?.let(viewModel::load)
    }

    /** Asks whether to give the coupon back for the stickers it was redeemed for. */
    private fun openRestoreStickers(coupon: CouponItem) {
        findNavController().navigate(
            R.id.restoreStickersDialogFragment,
            bundleOf("couponNumber" to (coupon.commonCouponId ?: coupon.offerId)),
        )
    }

    /** The station finder, narrowed to the stations the coupon is limited to. */
    private fun openStations(coupon: CouponItem) {
        findNavController().navigate(R.id.nav_graph_stations, bundleOf(MileTorFragment.COUPON_ID to coupon.offerId))
    }
}

@Composable
private fun CouponDetail(
    coupon: CouponItem?,
    failed: Boolean,
    activating: Boolean,
    onActivate: () -> Unit,
    onRestoreStickers: (CouponItem) -> Unit,
    onStations: (CouponItem) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(11.dp)) {
        if (coupon != null) {
            Title(coupon)
            coupon.offerDescription?.let { Text(it) }
            coupon.expiry?.let {
                Text(getRemoteStringForArgs(SimpleDateFormat("dd.MM.yyyy", Locale.ROOT).format(it), id = R.string.coupon_valid_until))
            }
            coupon.conditions?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
            // A reusable coupon shows its uses: stamps, or a counter past twelve.
            MultipleUsage(coupon)
            if (coupon.isActivated()) {
                Text(getRemoteStringFor(R.string.coupon_status_active))
                Text(getRemoteStringFor(R.string.coupon_activated_hint))
            } else if (coupon.canBeActivated()) {
                Button(onClick = onActivate, enabled = !activating, modifier = Modifier.fillMaxWidth()) {
                    Text(getRemoteStringFor(R.string.coupon_activate))
                }
            }
            // A coupon redeemed for stickers can be given back for them (where stickers are collected).
            RestoreStickersLink(coupon, onRestoreStickers)
            // A coupon good only at some stations links to them in the station finder.
            StationLink(coupon, onStations)
        }
        if (failed) {
            Text(getRemoteStringFor(R.string.coupon_error))
        }
    }
}

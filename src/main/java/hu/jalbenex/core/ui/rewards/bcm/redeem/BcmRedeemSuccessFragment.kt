package hu.jalbenex.core.ui.rewards.bcm.redeem

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import hu.jalbenex.core.R

/** Shown once stickers were redeemed: the reward is among the coupons; back to the rewards. */
class BcmRedeemSuccessFragment : Fragment(R.layout.fragment_bcm_redeem_success) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.backToRewardsButton).setOnClickListener {
            findNavController().navigate(BcmRedeemSuccessFragmentDirections.BcmRedeemSuccessToRewards())
        }
    }
}

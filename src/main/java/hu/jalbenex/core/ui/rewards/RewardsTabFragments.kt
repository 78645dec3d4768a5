package hu.jalbenex.core.ui.rewards

import androidx.fragment.app.Fragment
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.rewards.bcm.RewardsBcmFragment
import hu.jalbenex.core.ui.rewards.coupons.RewardsCouponsFragment
import hu.jalbenex.core.ui.rewards.partneroffers.RewardsPartnerOffersFragment

/** The coupons tab: all of the member's coupons. */
class AllCouponsTabFragment : RewardsCouponsFragment()

// The tabs below stand for screens not in the app yet (RewardsBcmFragment,
// RewardsPartnerOffersFragment, RewardsChallengesFragment, RewardsSubscriptionsFragment need
// classes of their own areas); until each lands, its tab shows an empty page.

/** The BCM sticker collection tab: the member's stickers and what they can be redeemed for. */
class CompleteBcmRewardsTabFragment : RewardsBcmFragment()

/** The partner offers tab: the partners' offers to the member. */
class AllPartnerOffersTabFragment : RewardsPartnerOffersFragment()

/** The challenges tab (RewardsChallengesFragment once it is in the app). */
class ChallengesTabFragment : Fragment(R.layout.rewards_tab_pending)

/** The subscriptions tab (RewardsSubscriptionsFragment once it is in the app). */
class SubscriptionsTabFragment : Fragment(R.layout.rewards_tab_pending)

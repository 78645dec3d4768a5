package hu.jalbenex.core.ui.rewards

import androidx.fragment.app.Fragment
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.rewards.coupons.RewardsCouponsFragment
import hu.jalbenex.core.ui.rewards.subscriptions.RewardsSubscriptionsFragment

/** The coupons tab: all of the member's coupons. */
class AllCouponsTabFragment : RewardsCouponsFragment()

/** The subscriptions tab: the subscription products and the member's subscriptions. */
class SubscriptionsTabFragment : RewardsSubscriptionsFragment()

// The tabs below stand for screens not in the app yet (RewardsBcmFragment,
// RewardsPartnerOffersFragment, RewardsChallengesFragment need classes of their own areas); until
// each lands, its tab shows an empty page.

/** The BCM sticker collection tab (RewardsBcmFragment once it is in the app). */
class CompleteBcmRewardsTabFragment : Fragment(R.layout.rewards_tab_pending)

/** The partner offers tab (RewardsPartnerOffersFragment once it is in the app). */
class AllPartnerOffersTabFragment : Fragment(R.layout.rewards_tab_pending)

/** The challenges tab (RewardsChallengesFragment once it is in the app). */
class ChallengesTabFragment : Fragment(R.layout.rewards_tab_pending)

package hu.jalbenex.core.ui.rewards

import androidx.fragment.app.Fragment
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.rewards.bcm.RewardsBcmFragment
import hu.jalbenex.core.ui.rewards.coupons.RewardsCouponsFragment
import hu.jalbenex.core.ui.rewards.partneroffers.RewardsPartnerOffersFragment
import hu.jalbenex.core.ui.rewards.subscriptions.RewardsSubscriptionsFragment

/** The coupons tab: all of the member's coupons. */
class AllCouponsTabFragment : RewardsCouponsFragment()

/** The subscriptions tab: the subscription products and the member's subscriptions. */
class SubscriptionsTabFragment : RewardsSubscriptionsFragment()

/** The BCM sticker collection tab: the member's stickers and what they can be redeemed for. */
class CompleteBcmRewardsTabFragment : RewardsBcmFragment()

/** The partner offers tab: the partners' offers to the member. */
class AllPartnerOffersTabFragment : RewardsPartnerOffersFragment()

// The tab below stands for a screen not in the app yet (RewardsChallengesFragment needs classes of
// its own area); until it lands, its tab shows an empty page.

/** The challenges tab (RewardsChallengesFragment once it is in the app). */
class ChallengesTabFragment : Fragment(R.layout.rewards_tab_pending)

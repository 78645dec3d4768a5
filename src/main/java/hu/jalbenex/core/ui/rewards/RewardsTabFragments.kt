package hu.jalbenex.core.ui.rewards

import hu.jalbenex.core.ui.rewards.bcm.RewardsBcmFragment
import hu.jalbenex.core.ui.rewards.challenges.RewardsChallengesFragment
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

/** The challenges tab: running and completed challenges, the personalised-offers consent card. */
class ChallengesTabFragment : RewardsChallengesFragment()

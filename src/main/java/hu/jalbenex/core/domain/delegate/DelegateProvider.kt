package hu.jalbenex.core.domain.delegate

import javax.inject.Inject

/**
 * Injected into the rewards tabs (BaseRewardsTabFragment) for the list delegates they build; the
 * tabs build their lists themselves.
 */
class DelegateProvider @Inject constructor()

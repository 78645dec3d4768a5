package hu.jalbenex.core.ui.discover

/**
 * Where a tap on the discover-the-programme tabs leads: a modal over the tabs, or another part of
 * the app. The tabs hand it to their navigation callback.
 */
sealed class DiscoverProgramNavigationTarget {
    data object FreeRoadsideAssistanceModal : DiscoverProgramNavigationTarget()
    data object CarWashUpdateModal : DiscoverProgramNavigationTarget()
    data object BirthdaySurpriseModal : DiscoverProgramNavigationTarget()
    data object PlugeeInfoModal : DiscoverProgramNavigationTarget()
    data object PlugeeTabletView : DiscoverProgramNavigationTarget()
    data object MOLLimoInfoModal : DiscoverProgramNavigationTarget()
    data object GoToPromotions : DiscoverProgramNavigationTarget()
    data object GoToInviteAFriend : DiscoverProgramNavigationTarget()
    data object FillOutASurvey : DiscoverProgramNavigationTarget()
    data object EarnABadge : DiscoverProgramNavigationTarget()
    data object TO_COMPETITIONS : DiscoverProgramNavigationTarget()
}

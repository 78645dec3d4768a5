package hu.jalbenex.core.domain.model.dashboard

/** The prize-winning games of the home feed's carousel. */
data class PrizeWinningGameDataList(val pwgList: List<PrizeWinningGameData>) : BaseDashboardData()

package hu.jalbenex.core.domain.interactor

import app.di.factory.ApiService
import hu.jalbenex.core.data.network.model.dashboard.DashboardBlock
import hu.jalbenex.core.data.network.model.dashboard.DashboardResponse
import hu.jalbenex.core.data.network.model.loyalty.campaigns.AgencyGameSubtype
import hu.jalbenex.core.domain.model.dashboard.CalbedexMeData
import hu.jalbenex.core.domain.model.dashboard.DashboardData
import hu.jalbenex.core.domain.model.dashboard.DashboardTile
import hu.jalbenex.core.domain.model.dashboard.DashboardTileEntry
import hu.jalbenex.core.domain.model.dashboard.EvvorixData
import hu.jalbenex.core.domain.model.dashboard.NotParticipatingPrizeWinningGameData
import hu.jalbenex.core.domain.model.dashboard.ParticipatingPrizeWinningGameData
import hu.jalbenex.core.domain.model.dashboard.PrizeWinningGameData
import hu.jalbenex.core.domain.model.dashboard.PrizeWinningGameDataList
import hu.jalbenex.core.domain.model.dashboard.ScratchCardData
import hu.jalbenex.core.domain.model.dashboard.TierProgress
import javax.inject.Inject
import javax.inject.Singleton

/** The home feed of DashboardApi, kept after each load for the callers that accept a cached copy. */
@Singleton
class DashboardInteractor @Inject constructor(private val apiService: ApiService) : BaseInteractor() {

    private var cached: DashboardData? = null

    /** The dashboard's tiles in layout order; useCache answers the last loaded feed without a call. */
    suspend fun loadDashboard(useCache: Boolean = false): NetworkInteractorResult<DashboardData> {
        cached?.takeIf { useCache }?.let { return NetworkInteractorResult.Success(HTTP_OK, it) }
        return when (val result = execute { apiService.dashboardApi.getDashboard() }) {
            is NetworkInteractorResult.Success -> {
                val data = toDashboardData(result.data)
                cached = data
                NetworkInteractorResult.Success(result.code, data)
            }
            is NetworkInteractorResult.HttpError -> NetworkInteractorResult.HttpError(result.code, result.error)
            is NetworkInteractorResult.Exception -> NetworkInteractorResult.Exception(result.throwable)
            NetworkInteractorResult.NoContent -> NetworkInteractorResult.NoContent
        }
    }

    private fun toDashboardData(response: DashboardResponse): DashboardData {
        val tiles = response.tiles.associateBy { it.name }
        val order = response.blocks.flatMap(::flatten)
        return DashboardData(order.mapNotNull { name ->
            // The stories block shows the stories SDK's carousel; its content comes from the SDK.
            if (name == STORIES_BLOCK) return@mapNotNull CalbedexMeData
            tiles[name]?.let { tile ->
                // An agency game run by Evvorix is the Evvorix card, which opens the game in NeoDay.
                tile.agencyGame?.takeIf { it.agencyGame.subType == AgencyGameSubtype.EVVORIX }?.let { return@mapNotNull EvvorixData(it) }
                // The prize-winning game tile is the carousel of its games.
                tile.prizeWinningGame?.let { return@mapNotNull PrizeWinningGameDataList(listOf(prizeWinningGame(it))) }
                tile.scratchCard?.let { return@mapNotNull ScratchCardData(it) }
                DashboardTile(
                    name = tile.name,
                    title = tile.title.orEmpty(),
                    text = tile.text.orEmpty(),
                    entries = tile.items.orEmpty().map { DashboardTileEntry(it.id, it.title.orEmpty(), it.text.orEmpty()) },
                    tierProgress = tile.tier?.let { TierProgress(it, tile.points ?: 0, tile.tierMaxPoints ?: 0) },
                    agencyGame = tile.agencyGame,
                )
            }
        })
    }

    /** A game the member entered (has an entry in it) is a participating one. */
    private fun prizeWinningGame(game: NotParticipatingPrizeWinningGameData): PrizeWinningGameData =
        if (game.campaignCrmId == null) game else with(game) {
            ParticipatingPrizeWinningGameData(
                campaignId, campaignName, imageUrl, campaignDateTo, generalTermsConditionsUrl, privacyPolicyUrl,
                consented, purchases, chanceToWin, winnersUrl, rulesUrl, campaignCrmId, hasBonusChances,
            )
        }

    /** A block's inner blocks first, then the block itself (a group block has no tile of its own). */
    private fun flatten(block: DashboardBlock): List<String> =
        block.blocks.orEmpty().flatMap(::flatten) + block.name

    private companion object {
        const val HTTP_OK = 200
        const val STORIES_BLOCK = "STORIES"
    }
}

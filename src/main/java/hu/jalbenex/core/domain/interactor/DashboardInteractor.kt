package hu.jalbenex.core.domain.interactor

import app.dashboard.actions.DashboardDependencies
import app.di.factory.ApiService
import hu.jalbenex.core.data.network.model.dashboard.DashboardResponse
import hu.jalbenex.core.data.network.model.dashboard.DashboardTileResponse
import hu.jalbenex.core.data.network.model.loyalty.campaigns.AgencyGameSubtype
import hu.jalbenex.core.domain.model.ChallengeItem
import hu.jalbenex.core.domain.model.ChallengesData
import hu.jalbenex.core.domain.model.NewsItem
import hu.jalbenex.core.domain.model.dashboard.AgencyData
import hu.jalbenex.core.domain.model.dashboard.BadgesData
import hu.jalbenex.core.domain.model.dashboard.BaseDashboardData
import hu.jalbenex.core.domain.model.dashboard.CalbedexMeData
import hu.jalbenex.core.domain.model.dashboard.DashboardData
import hu.jalbenex.core.domain.model.dashboard.DashboardTile
import hu.jalbenex.core.domain.model.dashboard.DashboardTileEntry
import hu.jalbenex.core.domain.model.dashboard.EvvorixData
import hu.jalbenex.core.domain.model.dashboard.MinigameData
import hu.jalbenex.core.domain.model.dashboard.NewsData
import hu.jalbenex.core.domain.model.dashboard.NotParticipatingPrizeWinningGameData
import hu.jalbenex.core.domain.model.dashboard.ParticipatingPrizeWinningGameData
import hu.jalbenex.core.domain.model.dashboard.PrizeWinningGameData
import hu.jalbenex.core.domain.model.dashboard.PrizeWinningGameDataList
import hu.jalbenex.core.domain.model.dashboard.ScratchCardData
import hu.jalbenex.core.domain.model.dashboard.SubscriptionsData
import hu.jalbenex.core.domain.model.dashboard.TieroMeterData
import hu.jalbenex.core.data.network.model.loyalty.PointsResponse
import hu.jalbenex.core.domain.model.TierLevel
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
        val order = DashboardDependencies.flattenBlocks(response.blocks, LinkedHashMap())
        return DashboardData(order.flatMap { name -> listOfNotNull(tileOf(name, tiles)) + cardsOf(tiles[name]) }, response.decoration)
    }

    /** A block's row: the stories carousel, a game's card or carousel, else the block's tile. */
    private fun tileOf(name: String, tiles: Map<String, DashboardTileResponse>): BaseDashboardData? {
        // The stories block shows the stories SDK's carousel; its content comes from the SDK.
        if (name == STORIES_BLOCK) return CalbedexMeData
        val tile = tiles[name] ?: return null
        // An agency game run by Evvorix is the Evvorix card, which opens the game in NeoDay.
        tile.agencyGame?.takeIf { it.agencyGame.subType == AgencyGameSubtype.EVVORIX }?.let { return EvvorixData(it) }
        // Agency card (dt): another agency game is the agency card (AgencyCampaignBinder).
        tile.agencyGame?.let { return AgencyData(it) }
        // The prize-winning game tile is the carousel of its games.
        tile.prizeWinningGame?.let { return PrizeWinningGameDataList(listOf(prizeWinningGame(it))) }
        tile.scratchCard?.let { return ScratchCardData(it) }
        // The minigame tile is the card of the member's minigame (MinigameCard).
        tile.minigame?.let { return MinigameData(it) }
        // The badges block is the badge card (BadgeDelegate), which shows the app's own badges texts.
        if (name == BADGES_BLOCK) return BadgesData()
        return DashboardTile(
            name = tile.name,
            title = tile.title.orEmpty(),
            text = tile.text.orEmpty(),
            // The challenges and the news are the cards that follow the heading.
            entries = if (tile.name == CHALLENGES_BLOCK || tile.name == NEWS_BLOCK) emptyList()
                else tile.items.orEmpty().map { DashboardTileEntry(it.id, it.title.orEmpty(), it.text.orEmpty()) },
            tieroMeter = tieroMeterOf(tile),
            tierometerInfo = tile.tierometerInfo,
            agencyGame = tile.agencyGame,
        )
    }

    /** The tier-o-meter tile's meter: the member's tier (a TierLevel's name), points and the next tier's points. */
    private fun tieroMeterOf(tile: DashboardTileResponse): TieroMeterData? {
        val tier = TierLevel.entries.firstOrNull { it.name == tile.tier } ?: return null
        val texts = tile.loyaltyTexts ?: return null
        val points = tile.points ?: 0
        val tierMaxPoints = tile.tierMaxPoints ?: 0
        return TieroMeterData(texts, PointsResponse(points), tierMaxPoints, tier, null, false, false)
    }

    /** The cards that follow a tile's heading: the challenges tile's challenges, the subscriptions tile's products, the news. */
    private fun cardsOf(tile: DashboardTileResponse?): List<BaseDashboardData> = listOfNotNull(
        tile?.takeIf { it.name == CHALLENGES_BLOCK }?.let { ChallengesData(it.items.orEmpty().map { item -> ChallengeItem(item.id, item.title.orEmpty(), item.text) }) },
        tile?.subscriptions?.takeIf { it.isNotEmpty() }?.let(::SubscriptionsData),
        tile?.takeIf { it.name == NEWS_BLOCK }?.let {
            NewsData(it.items.orEmpty().map { item -> NewsItem(item.id, item.imageUrl, item.title.orEmpty(), item.text.orEmpty(), item.url) })
        },
    )

    /** A game the member entered (has an entry in it) and did not quit (still consents to) is a participating one. */
    private fun prizeWinningGame(game: NotParticipatingPrizeWinningGameData): PrizeWinningGameData =
        if (game.campaignCrmId == null || game.consented != true) game else with(game) {
            ParticipatingPrizeWinningGameData(
                campaignId, campaignName, imageUrl, campaignDateTo, generalTermsConditionsUrl, privacyPolicyUrl,
                consented, purchases, chanceToWin, winnersUrl, rulesUrl, campaignCrmId, hasBonusChances,
            )
        }

    private companion object {
        const val HTTP_OK = 200
        const val STORIES_BLOCK = "STORIES"
        const val CHALLENGES_BLOCK = "CHALLENGES"
        const val BADGES_BLOCK = "BADGES"
        const val NEWS_BLOCK = "NEWS"
    }
}

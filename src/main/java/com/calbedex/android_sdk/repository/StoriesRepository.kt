/*
 * Loads one widget and its stories for a single widget id, tag set and content type, combining a
 * cached Room copy with the network API. loadData emits Loading, then on page 1 the cached widget,
 * then requests a page of 50 stories. A first-page response replaces the widget, its
 * configuration, ads config, fonts and base template in one transaction, while later pages only
 * add stories. After saving it reads the result back through fetchWidgetWithStories and emits only
 * what changed. getInternalTags and getContentType key every query, insert and cache entry, so
 * reads and writes must come from a repository with the same widgetConfig.
 */
package com.calbedex.android_sdk.repository

import androidx.core.content.edit
import androidx.room.withTransaction
import com.calbedex.android_sdk.CalbedexMe
import com.calbedex.android_sdk.db.StorifymeDatabase
import com.calbedex.android_sdk.db.entity.AdsConfigEntity
import com.calbedex.android_sdk.db.entity.ConfigurationEntity
import com.calbedex.android_sdk.db.entity.Font
import com.calbedex.android_sdk.db.relation.StoryWithSeen
import com.calbedex.android_sdk.db.relation.WidgetWithStories
import com.calbedex.android_sdk.extensions.containsMatching
import com.calbedex.android_sdk.local.CalbedexMeWidgetConfig
import com.calbedex.android_sdk.network.RequestStatus
import com.calbedex.android_sdk.network.http.ApiResult
import com.calbedex.android_sdk.network.http.HttpService
import com.calbedex.android_sdk.network.model.AdsResponse
import com.calbedex.android_sdk.network.model.StoriesResponse
import com.calbedex.android_sdk.repository.exceptions.EmptyFlowResultException
import com.calbedex.android_sdk.repository.exceptions.EndOfPaginationException
import com.calbedex.android_sdk.repository.exceptions.JSONParsingException
import com.calbedex.android_sdk.repository.exceptions.NetworkLoadException
import com.calbedex.android_sdk.repository.exceptions.NoInternetConnectionException
import com.calbedex.android_sdk.repository.mapper.StoriesMapper
import com.calbedex.android_sdk.repository.mapper.WidgetBaseTemplateMapper
import com.calbedex.android_sdk.repository.mapper.WidgetMapper
import com.calbedex.android_sdk.shared.LabelPosition
import com.calbedex.android_sdk.shared.CalbedexMeWidgetContentType
import com.calbedex.android_sdk.shared.StoryTextPosition
import com.calbedex.android_sdk.shared.TextAlign
import com.calbedex.android_sdk.ui.theme.TitleAlign
import com.calbedex.android_sdk.util.Keys
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONException
import org.json.JSONObject
import java.net.UnknownHostException
import java.util.Locale

/**
 * widgetId must be non-null before fetchWidgetWithStories runs, because that method unwraps it
 * with !! and throws a NullPointerException otherwise.
 */
internal class StoriesRepository(
    val widgetId: Long?,
    val widgetConfig: CalbedexMeWidgetConfig?,
    val database: StorifymeDatabase
) {
    /**
     * One HttpService instance, obtained when the repository is built, serves both loadData and
     * loadAds.
     */
    val httpService = HttpService.getInstance()

    /**
     * Reads from the database of the origin repository passed in, not from this. It returns null
     * whenever the widget row is missing, even if stories exist for that widget. Only the last 50
     * stories are reordered by priority, and the earlier ones keep their stored order in front of
     * them. For example, with 120 stored stories the first 70 stay as stored and the last 50 are
     * sorted.
     */
    suspend fun fetchWidgetWithStories(origin: StoriesRepository): WidgetWithStories? {
        val widgetWithConfig = origin.database.widgetDao().getWidgetWithConfig(
            widgetId = origin.widgetId!!,
            tags = origin.getInternalTags(),
            contentType = origin.getContentType().value,
            accountId = CalbedexMe.getInstance().secret
        )
        val storiesWithSeen = origin.database.storiesDao().getStoriesByWidgetId(
            widgetId = origin.widgetId,
            tags = origin.getInternalTags(),
            contentType = origin.getContentType().value,
        )
        val widgetBaseTemplate = origin.database.widgetBaseTemplateDao().getWidgetBaseTemplate()
        return if (widgetWithConfig != null) {
            // 50 matches the page size requested from the API, so this block is normally the most
            // recently loaded page.
            val pageStoriesWithSeen = storiesWithSeen.takeLast(50)
            val previousStoriesWithSeen = storiesWithSeen.dropLast(50)
            // When the widget has no configuration, showUnseen is false, so live stories get no
            // promotion.
            val sortedStoriesWithSeen = origin.sortedBasedOnPriority(
                pageStoriesWithSeen,
                showUnseen = widgetWithConfig.configuration?.showUnseen == true,
            )
            WidgetWithStories(
                widgetWithConfig,
                previousStoriesWithSeen + sortedStoriesWithSeen,
                widgetBaseTemplate
            )
        } else {
            null
        }
    }

    /**
     * Builds the order unseen live, unseen other, seen live, seen other, where "live" counts only
     * while showUnseen is true. partition keeps the relative order inside each group. For example,
     * unseen [B, A(live)] with showUnseen gives [A, B], and without showUnseen gives [B, A].
     * Explicit story positions then override this order where they can be placed.
     */
    private fun sortedBasedOnPriority(storiesWithSeen: List<StoryWithSeen>, showUnseen: Boolean): List<StoryWithSeen> {
        val (seen, unseen) = storiesWithSeen.partition { it.isSeen() }
        val (seenPrioritized, seenOthers) = seen.partition { it.isLive() && showUnseen }
        val (unseenPrioritized, unseenOthers) = unseen.partition { it.isLive() && showUnseen }
        // Seen stories always follow unseen ones, whatever showUnseen is.
        var sorted = unseenPrioritized + (unseenOthers + (seenPrioritized + seenOthers))
        try {
            // Stories with a position go to that index (clamped), the others fill the free slots in order
            if (sorted.any { it.story.position != null }) {
                val size = sorted.size
                // Holds one slot per story. A null slot means the slot is still free.
                val positioned = MutableList<StoryWithSeen?>(size) { null }
                for (storyWithSeen in sorted) {
                    // Positions outside the list are clamped, so with 4 stories a position of 10
                    // lands at index 3 and -2 lands at 0. If two stories claim the same index, the
                    // first in priority order keeps it.
                    storyWithSeen.story.position?.let { position ->
                        val index = position.coerceIn(0, size - 1)
                        if (positioned[index] == null) {
                            positioned[index] = storyWithSeen
                        }
                    }
                }
                // Stories without a position fill the free slots from left to right in priority
                // order.
                val unpositioned = sorted.filter { it.story.position == null }.iterator()
                for (index in positioned.indices) {
                    if (positioned[index] == null && unpositioned.hasNext()) {
                        positioned[index] = unpositioned.next()
                    }
                }
                // A story that lost a contested slot is neither placed nor in the unpositioned
                // list, so a slot stays null and requireNoNulls throws. For example, 3 stories
                // with positions 0, 0 and none give [first, unpositioned, null], so the caught
                // exception leaves sorted in priority order.
                sorted = positioned.requireNoNulls()
            }
        } catch (e: Exception) {
            // Positions that cannot all be placed keep the priority order
        }
        return sorted
    }

    /**
     * Saves a later page of stories only. The widget is mapped just to get its id and tags for the
     * stories, and the widget row itself is not written. Returns false when the response, its
     * widget or its story list is null or empty, and true once the stories are inserted.
     */
    suspend fun saveStoriesResponse(origin: StoriesRepository, stories: StoriesResponse?): Boolean {
        stories ?: return false
        stories.widget?.let { widget ->
            val entityWidget = WidgetMapper().map(widget).apply {
                this.internalTags = origin.getInternalTags()
                this.contentType = origin.getContentType().value
            }
            val entityStories = stories.stories?.map { story ->
                StoriesMapper(
                    widgetId = entityWidget.id,
                    internalTags = entityWidget.internalTags,
                    contentType = origin.getContentType().value
                ).map(story)
            }
            return if (entityStories?.isNotEmpty() == true) {
                origin.database.withTransaction {
                    origin.database.storiesDao().insertStories(
                        stories = entityStories,
                        internalTags = origin.getInternalTags(),
                        contentType = origin.getContentType().value
                    )
                }
                true
            } else {
                false
            }
        } ?: return false
    }

    /**
     * Emits Loading, then on page 1 any cached widget, then the network outcome. Errors after
     * cached data was shown are swallowed, so collectors keep the cached result. Page numbers
     * above 1 skip the cached emission and emit only the outcome of saving and reading back that
     * page.
     */
    fun loadData(page: Int): Flow<Result<WidgetWithStories?>> = flow {
        emit(Result.Loading())
        // Only the first page shows cached data before the request. This value is also the
        // baseline for the change checks at the end.
        val widgetWithStories = if (page == 1) fetchWidgetWithStories(origin = this@StoriesRepository) else null
        widgetWithStories?.let { emit(Result.Success(it)) }
        // When CalbedexMe is not initialized, the api key and session key fall back to empty
        // strings in the cache key.
        val apiKey = if (CalbedexMe.isInitialized()) CalbedexMe.getInstance().secret else ""
        val sessionKey = if (CalbedexMe.isInitialized()) CalbedexMe.getInstance().preferences.getString(Keys.SESSION_KEY, null).orEmpty() else ""
        val otherCUID = widgetConfig?.cuid.orEmpty()
        val tags = getInternalTags()
        val contentType = getContentType()
        // The key combines api key, session key, widget id, cuid, tags and content type, so each
        // distinct widget setup has its own last-fetch time in preferences.
        val cacheKey = "calbedex_me_${apiKey}_${sessionKey}_${widgetId}_${otherCUID}_$tags" + "_${contentType.value}"
        // Seconds, matching the 60-second window below and the value stored after a successful
        // read back.
        val timestamp = System.currentTimeMillis() / 1000
        // The first page of ALL content is not requested again within a minute
        if (getContentType() == CalbedexMeWidgetContentType.ALL && page == 1) {
            // The default of 0 means a key never written always passes. For example, a stored 1000
            // with now 1030 gives 30 < 60, so EmptyFlowResultException is emitted and no request
            // is made. Any cached data already emitted stays on screen.
            if (timestamp - CalbedexMe.getInstance().preferences.getLong(cacheKey, 0L) < 60L) {
                emit(Result.Error(data = null, exception = EmptyFlowResultException()))
                return@flow
            }
        }
        // The size=50 in the query matches the takeLast(50) used when reading back. JSON failures
        // become JSONParsingException, unknown hosts become NoInternetConnectionException, and
        // other exceptions pass through unchanged. Every failure is logged before being wrapped.
        val result = try {
            val response = httpService.apiClient.get(
                "widgets/${CalbedexMe.getInstance().secret}/widget/custom/$widgetId/mobile?page=$page&size=50",
                widgetConfig,
            )
            ApiResult.Success<StoriesResponse?>(StoriesResponse.fromJson(JSONObject(response)))
        } catch (e: JSONException) {
            ApiResult.Error<StoriesResponse?>(JSONParsingException(e)).also { CalbedexMe.getInstance().logError(e) }
        } catch (e: UnknownHostException) {
            ApiResult.Error<StoriesResponse?>(NoInternetConnectionException(e)).also { CalbedexMe.getInstance().logError(e) }
        } catch (e: Exception) {
            ApiResult.Error<StoriesResponse?>(e).also { CalbedexMe.getInstance().logError(e) }
        }
        // Only a successful first page falls through to the read back and comparison below. Every
        // other branch returns from the flow itself.
        when (result.status) {
            RequestStatus.SUCCESS -> {
                // If the first-page response has no widget, nothing is written, and the read back
                // below still runs against whatever is already cached.
                if (page == 1) {
                    result.data?.widget?.let { widget ->
                        val entityWidget = WidgetMapper().map(widget).apply {
                            this.internalTags = getInternalTags()
                            this.contentType = getContentType().value
                        }
                        // When the response has no configuration, a fixed default entity is used,
                        // so insertAll always receives a non-null configuration.
                        val entityWidgetConfig =
                            widget.configuration?.let {
                                // Text values are lowercased with Locale.ROOT so the enum lookups
                                // do not change with the device language. The itemLabelType
                                // mapping is passed in two argument positions.
                                ConfigurationEntity(
                                    widget.id,
                                    it.isLive,
                                    it.namespace,
                                    it.eventType,
                                    it.query,
                                    it.metric,
                                    it.showLabel,
                                    it.iconScope,
                                    TextAlign.fromValue(it.verticalAlign?.lowercase(Locale.ROOT)),
                                    it.bottomPadding,
                                    it.topPadding,
                                    it.leftPadding,
                                    it.rightPadding,
                                    it.mobileCarouselSize,
                                    it.desktopCarouselSize,
                                    it.itemTitleEnabled,
                                    it.itemTitleLength,
                                    it.itemTitleLineCount,
                                    it.enableCarouselNavigation,
                                    it.enableItemLabel,
                                    it.itemLabelPosition,
                                    it.itemLabelLeft,
                                    it.itemLabelRight,
                                    it.itemLabelBottom,
                                    it.itemLabelTop,
                                    LabelPosition.fromValue(it.itemLabelType?.lowercase(Locale.ROOT)),
                                    it.itemLabelSize,
                                    it.orientation,
                                    it.layoutType,
                                    it.enablePopupAutoplay,
                                    LabelPosition.fromValue(it.itemLabelType?.lowercase(Locale.ROOT)),
                                    it.exposureDebounce,
                                    it.interactionDebounce,
                                    it.itemBorderRadius,
                                    it.itemPadding,
                                    widget.itemOrientation,
                                    widget.tiles,
                                    it.minItemSpacing,
                                    it.carouselSize,
                                    StoryTextPosition.fromValue(widget.storyTextPosition?.lowercase(Locale.ROOT)),
                                    it.verticalPadding,
                                    it.horizontalPadding,
                                    it.clockBorderColor,
                                    it.clockTheme,
                                    it.clockSize,
                                    TitleAlign.fromValue(it.editorLayout?.lowercase(Locale.ROOT)),
                                    it.betterFrameColor,
                                    it.betterFrameOpacity,
                                    it.betterFramePadding,
                                    it.betterFramePosition,
                                    it.betterFrameWidth
                                )
                            } ?: ConfigurationEntity(
                                widget.id, null, 0, 0, 0, "px", 0, null, null, true, 0, null, 0, null, 0, 0, null,
                                0, false, null, null, null, 0, 0, null, null, false, null, null, null, null, 0, 0,
                                0, null, null, false, 0, null, null, 0, 0, 0, 0, null, null, null, 0, 0, null, null
                            )
                        // Stays null when the widget has no ads configuration.
                        val entityAdsConfig = widget.adsConfig?.let { config ->
                            AdsConfigEntity(
                                widget.id,
                                config.provider,
                                config.title,
                                config.description,
                                config.namespace,
                                config.query,
                                config.eventType,
                                config.metric,
                                config.affiliateId,
                                config.refId,
                                config.type,
                                config.cacheLifetime,
                                config.order
                            )
                        }
                        // Each story is stored under the widget id, tags and content type of this
                        // request, which is what fetchWidgetWithStories filters on.
                        val entityStories = result.data?.stories?.map { story ->
                            StoriesMapper(
                                widgetId = entityWidget.id,
                                internalTags = entityWidget.internalTags,
                                contentType = getContentType().value
                            ).map(story)
                        } ?: emptyList()
                        // Adds up to four fonts, each under its own subject and only when present.
                        // The list is null when the configuration is missing and empty when none
                        // of the fonts are set.
                        val fonts = widget.configuration?.let {
                            val fontList = mutableListOf<Font>()
                            it.titleFont?.let { font ->
                                fontList.add(
                                    Font(
                                        subject = "title_font",
                                        fontColor = font.fontColor,
                                        fontFamily = font.fontFamily,
                                        fontWeight = font.fontWeight,
                                        widgetId = widget.id
                                    )
                                )
                            }
                            it.itemFontFamily?.let { font ->
                                fontList.add(
                                    Font(
                                        subject = "item_font_family",
                                        fontColor = font.fontColor,
                                        fontFamily = font.fontFamily,
                                        fontWeight = font.fontWeight,
                                        widgetId = widget.id
                                    )
                                )
                            }
                            it.itemLiveLabelFont?.let { font ->
                                fontList.add(
                                    Font(
                                        subject = "item_live_label_font",
                                        fontColor = font.fontColor,
                                        fontFamily = font.fontFamily,
                                        fontWeight = font.fontWeight,
                                        widgetId = widget.id
                                    )
                                )
                            }
                            it.itemNewLabelFont?.let { font ->
                                fontList.add(
                                    Font(
                                        subject = "item_new_label_font",
                                        fontColor = font.fontColor,
                                        fontFamily = font.fontFamily,
                                        fontWeight = font.fontWeight,
                                        widgetId = widget.id
                                    )
                                )
                            }
                            fontList
                        }
                        // Null when the response has no base template, and it is still passed to
                        // the insert.
                        val entityBaseTemplate = result.data?.baseTemplate?.let { baseTemplate ->
                            WidgetBaseTemplateMapper().map(baseTemplate)
                        }
                        // One transaction writes the base template, the stories and the widget
                        // with its story ids. Readers therefore never see stories without their
                        // widget row, or a widget pointing at ids that are not yet stored.
                        database.withTransaction {
                            database.widgetBaseTemplateDao().insertWidgetBaseTemplate(entityBaseTemplate)
                            database.storiesDao().insertStories(
                                stories = entityStories,
                                internalTags = getInternalTags(),
                                contentType = getContentType().value
                            )
                            database.widgetDao().insertAll(
                                widget = entityWidget,
                                widgetConfig = entityWidgetConfig,
                                storyIds = entityStories.map { it.id },
                                adsConfig = entityAdsConfig,
                                fonts = fonts
                            )
                        }
                    }
                } else {
                    // Later pages go through saveStoriesResponse, which writes only stories, and
                    // return without updating the cache timestamp.
                    val success = saveStoriesResponse(
                        origin = this@StoriesRepository,
                        stories = result.data
                    )
                    if (!success) {
                        // An explicit hasNext of false signals the last page. A null base template
                        // or a true hasNext with no stories is reported as an empty result
                        // instead.
                        if (result.data?.baseTemplate?.hasNext == false) {
                            emit(Result.Error(data = null, exception = EndOfPaginationException()))
                        } else {
                            emit(Result.Error(data = null, exception = EmptyFlowResultException()))
                        }
                        return@flow
                    }
                    // Emits the whole merged list, earlier pages included, not only the new page.
                    emit(Result.Success(fetchWidgetWithStories(origin = this@StoriesRepository)))
                    return@flow
                }
            }
            RequestStatus.ERROR -> {
                // When cached data was already emitted, a network failure ends the flow silently.
                if (widgetWithStories == null) {
                    emit(Result.Error(data = null, exception = result.exception ?: NetworkLoadException()))
                }
                return@flow
            }
            // Loading and any other status end the flow without a read back.
            RequestStatus.LOADING -> {
                emit(Result.Loading())
                return@flow
            }
            else -> {
                return@flow
            }
        }
        // Reads the stored state back so the emitted value always comes from the database,
        // whatever the response held.
        val updatedWidget = fetchWidgetWithStories(origin = this@StoriesRepository)
        // Both null means nothing was cached and nothing could be stored, so the request error, or
        // a generic NetworkLoadException, is reported.
        if (widgetWithStories == null && updatedWidget == null) {
            CalbedexMe.getInstance().cacheFile.value.let { result.exception }
            emit(Result.Error(data = null, exception = result.exception ?: NetworkLoadException()))
            return@flow
        }
        if (updatedWidget != null) {
            // The fetch time is written only when a widget could be read back, so the 60-second
            // throttle never starts after a failed first load.
            CalbedexMe.getInstance().preferences.edit { putLong(cacheKey, timestamp) }
            // A new base template hash triggers fetchServerSettings. This also happens when there
            // was no cached widget, since null never equals the new hash.
            updatedWidget.baseTemplate?.baseTemplateLastHash?.let { newHash ->
                if (widgetWithStories?.baseTemplate?.baseTemplateLastHash != newHash) {
                    CalbedexMe.getInstance().fetchServerSettings()
                }
            }
            // An unchanged widget updatedAt leads to a story-level comparison instead of an
            // immediate emission.
            if (updatedWidget.widget.widget?.updatedAt == widgetWithStories?.widget?.widget?.updatedAt) {
                val oldStories = widgetWithStories?.stories?.toList()
                // oldStories is null only when nothing was cached, which reaches here only if the
                // new widget's updatedAt is also null.
                if (oldStories != null) {
                    val newStories = updatedWidget.stories
                    // The lists count as the same only when they have equal length and identical
                    // ids at every index.
                    if (oldStories.size == newStories.size &&
                        oldStories.indices.all { index ->
                            oldStories[index].story.id == newStories[index].story.id
                        }
                    ) {
                        // Same stories in the same order: only emit when one of them changed or disappeared
                        if (oldStories.any { oldStory ->
                                containsMatching(newStories) {
                                    oldStory.story.id == it.story.id && oldStory.story.updatedAt != it.story.updatedAt
                                } || !containsMatching(newStories) { oldStory.story.id == it.story.id }
                            }
                        ) {
                            emit(Result.Success(updatedWidget))
                        }
                    } else {
                        // A different count or order of story ids is always emitted.
                        emit(Result.Success(updatedWidget))
                    }
                } else {
                    // With no earlier cache to compare against, this branch reports
                    // EmptyFlowResultException instead of the read-back data.
                    emit(Result.Error(data = null, exception = EmptyFlowResultException()))
                }
            } else {
                // A changed widget updatedAt is emitted directly, without comparing stories.
                emit(Result.Success(updatedWidget))
            }
        }
    }

    /**
     * Only the provider from the entity goes into the request, and the other config fields are not
     * sent. Errors are wrapped the same way as in loadData. A successful response with no data
     * emits nothing after Loading.
     */
    fun loadAds(entity: AdsConfigEntity): Flow<Result<AdsResponse>> = flow {
        emit(Result.Loading())
        val result = try {
            val response = httpService.apiClient.get(
                "monetize/v1/${CalbedexMe.getInstance().secret}/items?expand=html&provider=${entity.provider?.value}",
                null
            )
            ApiResult.Success<AdsResponse?>(AdsResponse.fromJson(JSONObject(response)))
        } catch (e: JSONException) {
            ApiResult.Error<AdsResponse?>(JSONParsingException(e)).also {
                CalbedexMe.getInstance().logError(e)
            }
        } catch (e: UnknownHostException) {
            ApiResult.Error<AdsResponse?>(NoInternetConnectionException(e)).also {
                CalbedexMe.getInstance().logError(e)
            }
        } catch (e: Exception) {
            ApiResult.Error<AdsResponse?>(e).also {
                CalbedexMe.getInstance().logError(e)
            }
        }
        when (result.status) {
            RequestStatus.SUCCESS -> {
                result.data?.let { adsResponse ->
                    emit(Result.Success(adsResponse))
                }
            }
            RequestStatus.ERROR -> emit(
                Result.Error(
                    data = null,
                    exception = result.exception ?: NetworkLoadException()
                )
            )
            RequestStatus.LOADING -> emit(Result.Loading())
            else -> {
            }
        }
    }

    /**
     * Defaults to ALL when no config or content type is set, and that value turns on the 60-second
     * first-page throttle in loadData.
     */
    fun getContentType(): CalbedexMeWidgetContentType {
        return widgetConfig?.contentType ?: CalbedexMeWidgetContentType.ALL
    }

    /**
     * Concatenates the primary and secondary segment query strings with no separator. A segment
     * with no values, or a null query string, contributes an empty string. The result keys
     * database rows and the cache key, so identical segments always map to the same stored data.
     */
    fun getInternalTags(): String {
        val primaryTags = if (widgetConfig?.primarySegment?.values?.isNotEmpty() == true) widgetConfig.primarySegment.toQueryString() ?: "" else ""
        val secondaryTags = if (widgetConfig?.secondarySegment?.values?.isNotEmpty() == true) widgetConfig.secondarySegment.toQueryString() ?: "" else ""
        return primaryTags + secondaryTags
    }
}

package hu.jalbenex.core.domain.model.dashboard

import hu.jalbenex.core.domain.model.NewsItem

/** The home feed's news row: its cards, shown only while the device is online (NewsListUpdater). */
data class NewsData(
    val news: List<NewsItem>,
    val isInternetAvailable: Boolean = true,
) : BaseDashboardData()

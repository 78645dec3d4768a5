package hu.jalbenex.core.ui.dashboard.badge

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** What the dashboard's badge card shows (BadgeBinder): its icon, texts and the heading's colour. */
data class DashboardBadgeItemConfig(
    @DrawableRes val icon: Int,
    @StringRes val heading: Int,
    @ColorRes val headingColor: Int,
    @StringRes val description: Int,
    @StringRes val productText: Int,
    @StringRes val actionText: Int,
)

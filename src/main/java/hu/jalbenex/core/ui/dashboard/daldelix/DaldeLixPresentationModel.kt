package hu.jalbenex.core.ui.dashboard.daldelix

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the dashboard hands the station pre-filter: the heading of the tile it was opened from. */
@Parcelize
data class DaldeLixPresentationModel(val title: String) : Parcelable

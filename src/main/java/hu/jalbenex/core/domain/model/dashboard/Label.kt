package hu.jalbenex.core.domain.model.dashboard

import androidx.annotation.StringRes

/**
 * A heading row of a list, its text given as a string resource.
 */
data class Label(@StringRes val label: Int)

package hu.jalbenex.core.domain.delegate.miletor

import hu.jalbenex.core.domain.model.stationfinderfilter.MileTorFilterOption

/**
 * Displays a selectable list item with some illustrations related to the filter option.
 */
internal fun mileTorFilterOptionDelegate() = adapterDelegate<MileTorFilterOption, MileTorFilterOption> {

    // Background and highlight colour are applied once per view holder. Bind only updates the
    // title and icon.
    with(itemView) {
        setBackgroundResource(backgroundRes)
        foreground.color = context.colorControlHighlightWithAlpha
    }

    bind {

        with(itemView) {
            title = titleRes
            titleIcon = titleIconRes
        }
    }
}

/*
 * Binds a fuel sub-type filter row: styling is applied once per view holder, and each bind sets
 * the title, an optional colour swatch and a bold description with the sub-type count.
 */
package hu.jalbenex.core.domain.delegate.miletor

import androidx.core.view.isVisible

import hu.jalbenex.core.domain.model.stationfinderfilter.FuelSubType
import hu.jalbenex.core.domain.model.stationfinderfilter.MileTorFilterOption

fun fuelSubTypeItemDelegate() = adapterDelegate<FuelSubType, MileTorFilterOption> {

    with(itemView) {
        setBackgroundResource(backgroundRes)
        foreground.color = context.colorControlHighlightWithAlpha
    }

    bind {

        with(itemView) {
            title = subTypeTitle

            fuelSubTypeViewHolder.subTypedTitleTv.text = subTypeTitle

            // Visibility is set on both branches so a recycled row never shows a previous item's
            // swatch.
            fuelSubTypeColorHexCode?.let {
                fuelSubTypeViewHolder.subTypedImageView.run {
                    setColorHexCodeToImageView(it)
                    isVisible = true
                }
            } ?: run {
                fuelSubTypeViewHolder.subTypedImageView.isVisible = false
            }

            description = item.fuelTypeName?.let { buildBoldTitleWithCount(it, subTypeCount, context) } ?: ""
        }
    }

}

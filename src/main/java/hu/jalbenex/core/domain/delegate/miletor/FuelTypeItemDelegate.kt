/*
 * Binds a fuel type filter row and builds the bold title-with-count text also used by sub-type
 * rows. Each bind sets title and icon, installs a click handler that flips the item's state,
 * refreshes affected rows through the owning adapter and then calls the optional
 * OnFuelTypeClickListener.
 */
package hu.jalbenex.core.domain.delegate.miletor

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan

import androidx.annotation.StringRes

import hu.jalbenex.core.domain.model.stationfinderfilter.FuelSubType
import hu.jalbenex.core.domain.model.stationfinderfilter.FuelType
import hu.jalbenex.core.domain.model.stationfinderfilter.MileTorFilterOption
import hu.jalbenex.core.util.getFormattedRemoteString
import hu.jalbenex.core.util.getRemoteString

fun fuelTypeItemDelegate(fuelTypeClickListener: OnFuelTypeClickListener?) = adapterDelegate<FuelType, MileTorFilterOption> {

    with(itemView) {
        setBackgroundResource(backgroundRes)
        foreground.color = context.colorControlHighlightWithAlpha
    }

    bind {

        with(itemView) {
            title = fuelTypeTitle
            titleIcon = fuelTypeTitleIcon

            adapter?.let { itemAdapter ->
                context?.let { context ->


                    setOnClickListener {
                        // A selected row holding a FuelSubType toggles its checked flag and
                        // redraws only itself; anything else toggles selection.
                        if (isSelected && item is FuelSubType) {
                            (item as FuelSubType).isChecked = !(item as FuelSubType).isChecked
                            itemAdapter.notifyItemChanged(bindingAdapterPosition)
                        } else {
                            item.isSelected = !item.isSelected
                            // Redraws the row and its neighbours, clamped at the top: position 5
                            // refreshes 4 to 6 (count 3), position 0 refreshes 0 and 1 (count 2).
                            val rangeStart = maxOf(bindingAdapterPosition - 1, 0)
                            itemAdapter.notifyItemRangeChanged(rangeStart, bindingAdapterPosition + 2 - rangeStart)
                        }


                        fuelTypeClickListener?.onFuelTypesClickListener()
                    }
                }


            }

            // Falls back to an empty description when the item is not a FuelType or no sub-type
            // list name is returned.
            description =
                (item as? FuelType)?.getSelectedFuelSubTypeItemListName(context, fuelTypeTitle)?.let {
                    buildBoldTitleWithCount(
                        titleRes = it,
                        count = selectedFuelSubTypeCount,
                        context = context
                    )
                }
                    ?: ""
        }
    }
}

/**
 * Builds the title in bold, followed by the count text on a new line when the count is positive.
 */
fun buildBoldTitleWithCount(@StringRes titleRes: Int, count: Int, context: Context): SpannedString {
    val builder = SpannableStringBuilder()
    val span = StyleSpan(Typeface.BOLD)
    val start = builder.length
    builder.append(getRemoteString(titleRes, context, false))
    // SPAN_INCLUSIVE_EXCLUSIVE stops the bold span at the title's end, so the appended count line
    // stays regular weight.
    builder.setSpan(span, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    if (count > 0) {
        builder.append("\n" + getFormattedRemoteString(2132085616, context, count))
    }
    return SpannedString(builder)
}

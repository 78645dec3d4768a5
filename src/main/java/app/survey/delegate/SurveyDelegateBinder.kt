/*
 * Binds a survey question row: the title, a toggle that shows or hides the option area, and,
 * depending on the item type, a radio group or a checkbox list that is rebuilt on every bind. One
 * SurveyViewHolder is made per invoke and captured by the bind block, which reads the current item
 * each time it runs. Option views use the option ids as their view ids, so checked state and
 * listeners map back to options. A hint reports the selection count against the allowed maximum.
 */
package app.survey.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as ItemDelegateScope
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.di.factory.StringResources
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.MultiSelectSurveyItem
import hu.jalbenex.core.domain.model.SingleSelectSurveyItem
import hu.jalbenex.core.domain.model.SurveyItem
import hu.jalbenex.core.ui.profile.survey.SurveyEditFragment
import mb.ClickUtils as ViewUtils

class SurveyDelegateBinder(
    private val items: List<SurveyItem>,
    private val listener: SurveyEditFragment.OptionChangeHandler,
) : (ItemDelegateScope<*>) -> Unit {

    override fun invoke(delegate: ItemDelegateScope<*>) {
        // Built outside bind so that its view lookups run once per row view rather than on every
        // rebind.
        val holder = SurveyViewHolder(delegate, items, listener)

        delegate.bind {
            val context = delegate.context
            // The cast throws ClassCastException for any item that is not a SurveyItem.
            val item = delegate.item as SurveyItem

            holder.titleView.text = item.title

            // Update toggle icon based on item.toggle state
            val toggleIconRes = if (item.toggle) {
                2131231136
            } else {
                2131231132
            }
            holder.iconView.setImageResource(toggleIconRes)

            // Set visibility based on toggle state
            val visibility = if (item.toggle) View.VISIBLE else View.GONE
            // A collapsed item keeps the option container gone, but its content is still rebuilt
            // below.
            holder.optionsContainer.visibility = visibility

            // A new click handler is passed on every bind, carrying the current item and the
            // holder.
            ViewUtils.setOnSafeClickListener(holder.toggleView, PromoCodeActions(item, holder))

            // Clear previous content
            holder.optionsContainer.removeAllViews()

            // Determine content based on item type
            when (item) {
                is SingleSelectSurveyItem -> {
                    // Inflate single select layout
                    LayoutInflater.from(context)
                        .inflate(
                            2131558963,
                            holder.optionsContainer,
                            true,
                        )

                    // The container was just emptied, so this lookup can only find the radio group
                    // inflated above.
                    val radioGroup = holder.delegate.findViewById<RadioGroup>(
                        R.id.single_select_radiogroup
                    )

                    var selectionCount = 0

                    // The value stays -1 when nothing is selected, and RadioGroup.check(-1) clears
                    // the selection.
                    var lastCheckedId = -1

                    // Populate radio buttons
                    item.surveyOptions.forEach { option ->
                        val radioButton = LayoutInflater.from(context)
                            .inflate(
                                2131558964,
                                radioGroup,
                                false,
                            ) as RadioButton

                        radioButton.text = option.value
                        // The view id is the option id, so check() and the change listener work
                        // with option ids; duplicate option ids would clash.
                        radioButton.id = option.id

                        // When several options are flagged as selected, the last one wins:
                        // selected ids 5 and 7 give a selectionCount of 2 and check 7.
                        if (option.selected) {
                            selectionCount++
                            lastCheckedId = option.id
                        }

                        // The group is filled completely before check() runs and before its
                        // listener is attached, so restoring the saved state fires no change
                        // callback.
                        radioGroup.addView(radioButton)
                    }

                    // Track selected option
                    radioGroup.check(lastCheckedId)

                    // Handle selection changes
                    radioGroup.setOnCheckedChangeListener(SingleSelectOptionListener(item, holder))

                    if (selectionCount == 0) {
                        holder.hintText.text = StringResources.getString(2132020003, context, false)
                        holder.hintText.setTextColor(
                            context.getColor(2131101782),
                        )
                    }
                    // The hint text shows only when nothing is selected; otherwise it keeps its
                    // earlier text but is hidden, and the hint container is gone.
                    holder.hintText.isVisible = selectionCount == 0
                    holder.hintContainer.isGone = selectionCount != 0

                }

                is MultiSelectSurveyItem -> {
                    // Inflate multi-select layout
                    LayoutInflater.from(context)
                        .inflate(
                            2131558961,
                            holder.optionsContainer,
                            true,
                        )

                    val linearLayout = holder.delegate.findViewById<LinearLayout>(
                        R.id.multi_select_linearlayout
                    )

                    val surveyOptions = item.surveyOptions
                    val lastIndex = surveyOptions.lastIndex
                    // last() throws NoSuchElementException on an empty option list, so a
                    // multi-select item needs at least one option.
                    val noneOptionSelected = surveyOptions.last().selected
                    var selectionCount = 0

                    // Populate checkboxes
                    surveyOptions.forEachIndexed { index, option ->
                        val checkBox = LayoutInflater.from(context)
                            .inflate(
                                2131558962,
                                linearLayout,
                                false,
                            ) as CheckBox

                        checkBox.text = option.value
                        checkBox.id = option.id
                        // The checked state is set before the listener is attached, so binding
                        // does not trigger the listener.
                        checkBox.isChecked = option.selected

                        if (option.selected) selectionCount++

                        // While the last option is selected, only it stays enabled
                        val shouldBeEnabled = index == lastIndex || !noneOptionSelected
                        // Example: with four options and the last one selected, only index 3 is
                        // enabled; with the last one unselected, all four are enabled.
                        checkBox.isEnabled = shouldBeEnabled

                        checkBox.setOnCheckedChangeListener(
                            MultiSelectOptionListener(option, lastIndex, index, surveyOptions, holder, item)
                        )

                        linearLayout.addView(checkBox)
                    }

                    // Update hint text and color based on selection count
                    when {
                        selectionCount == 0 -> {
                            holder.hintText.text = StringResources.getString(2132020003, context, false)
                            holder.hintText.setTextColor(
                                context.getColor(2131101782),
                            )
                        }

                        // Example: with maxOptions 2, three selections reach this branch, while
                        // one or two selections fall to else, which uses the same formatted text
                        // in a different color.
                        selectionCount > item.maxOptions -> {
                            holder.hintText.text =
                                StringResources.formatString(2132020002, context, item.maxOptions)
                            holder.hintText.setTextColor(
                                context.getColor(2131101782),
                            )
                        }

                        else -> {
                            holder.hintText.text =
                                StringResources.formatString(2132020002, context, item.maxOptions)

                            holder.hintText.setTextColor(
                                context.getColor(2131101784),
                            )
                        }
                    }
                    // The hint text stays visible on expanded items even when the count is within
                    // the limit. The container is hidden only for 1 to maxOptions selections, for
                    // example a count of 1 with a maximum of 2.
                    holder.hintText.isVisible = item.toggle || selectionCount == 0 || selectionCount > item.maxOptions
                    holder.hintContainer.isGone = selectionCount != 0 && selectionCount <= item.maxOptions

                }
            }
        }
    }
}

/*
 * Caches the child views of one survey row, looked up once when the holder is built, so each bind
 * reuses them instead of searching again. Every looked-up id must exist in the row layout. The
 * OptionChangeHandler passed in is stored as a SurveyOptionChangeListener, which compiles only
 * because it is a subtype of that interface.
 */
package app.survey.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as ItemDelegateScope
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.dashboard.items.BaseAdapterViewHolder
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.SurveyItem
import hu.jalbenex.core.ui.profile.survey.SurveyEditFragment

class SurveyViewHolder(
    delegate: ItemDelegateScope<*>,
    val items: List<SurveyItem>,
    listener: SurveyEditFragment.OptionChangeHandler,
) : BaseAdapterViewHolder<SurveyItem>(delegate) {
    val viewType = 1

    val titleView: TextView = delegate.findViewById(R.id.title)
    val iconView: ImageView = delegate.findViewById(R.id.icon)
    val toggleView: View = delegate.findViewById(R.id.toggle_icon_clickable_area)
    val optionsContainer: ViewGroup = delegate.findViewById(R.id.options_container)
    val hintText: TextView = delegate.findViewById(R.id.hint_text)
    val hintContainer: View = delegate.findViewById(R.id.hint_container)
    val listener: SurveyOptionChangeListener = listener
}

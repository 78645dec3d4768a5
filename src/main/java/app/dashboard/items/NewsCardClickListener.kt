package app.dashboard.items

import android.view.View
import app.dashboard.actions.ItemClickHandler
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder

/** A news card's tap: hands [onClick] the news item the holder shows at that moment. */
class NewsCardClickListener(
    private val onClick: ItemClickHandler,
    private val holder: AdapterDelegateViewHolder<*>,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        onClick(holder.item as Any)
    }
}
